package com.selbelia.online.transfer

import androidx.appcompat.app.AppCompatActivity

class UserWalletActivity : AppCompatActivity()
