package com.selbelia.online.bating

import androidx.appcompat.app.AppCompatActivity

class ToperHistoryActivity : AppCompatActivity()
