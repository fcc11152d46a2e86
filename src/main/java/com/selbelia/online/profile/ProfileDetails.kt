package com.selbelia.online.profile

import androidx.appcompat.app.AppCompatActivity

class ProfileDetails : AppCompatActivity()
