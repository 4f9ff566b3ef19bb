package app.flags2

class FlagHolder(flag: Boolean)
