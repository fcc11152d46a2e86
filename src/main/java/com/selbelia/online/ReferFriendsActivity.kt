package com.selbelia.online

import androidx.appcompat.app.AppCompatActivity

class ReferFriendsActivity : AppCompatActivity()
