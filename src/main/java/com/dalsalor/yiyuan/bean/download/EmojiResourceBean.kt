package com.dalsalor.yiyuan.bean.download

import java.io.File

/**
 * A downloaded emoji pack: the archive, the folder it goes to, and where it came from.
 */
class EmojiResourceBean(
    val file: File?,
    val saveFileDirPath: String,
    val downloadUrl: String,
    val packName: String?,
)
