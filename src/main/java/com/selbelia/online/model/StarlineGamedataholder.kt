package com.selbelia.online.model

/** A starline game row; HomeActivity only keeps an (unused) list of them. */
class StarlineGamedataholder
