package com.norteria.webgame

/** A web game played in landscape (the manifest fixes the orientation). */
class LandWebGameActivity : WebGameActivity()
