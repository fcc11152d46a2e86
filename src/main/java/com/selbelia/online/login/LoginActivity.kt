package com.selbelia.online.login

import androidx.appcompat.app.AppCompatActivity

class LoginActivity : AppCompatActivity()
