package com.selbelia.online.common

import androidx.appcompat.app.AppCompatActivity

class UnderMaintenance : AppCompatActivity()
