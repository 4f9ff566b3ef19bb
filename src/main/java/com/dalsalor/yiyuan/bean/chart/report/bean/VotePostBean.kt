package com.dalsalor.yiyuan.bean.chart.report.bean

/**
 * A vote message in a group chat, as reported when the user votes or cancels a vote.
 */
class VotePostBean {
    var im_ID: String? = null
    var im_name: String? = null
    var yunxin_message_ID: String? = null
    var sender_ACCID: String? = null
    var sender_nickname: String? = null
    var message_content: String? = null
    var sender_id: String? = null
    var operator_id: String? = null
    var community_card_ID: String? = null
    var voteResult: String? = null
    var voteCancel: Int = 0
    var voteSelect: Int = 0
}
