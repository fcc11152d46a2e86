/*
 * Runs the main screen after login: a slide banner, a game list, a wallet balance, a side drawer
 * of account actions and a bottom bar. onCreate binds the views through initValues, starts the
 * slider, game-list, contact, PIN-status and welcome requests, registers the push token and wires
 * the clicks; onResume refreshes the saved payment numbers, the wallet figures and the game list.
 * Each request posts a JSON body with app_key and env_type, most of them also with the session
 * user id, and its callback writes string fields on this activity. checkConditions runs after each
 * game-list response and reads those fields to show or hide wallet and drawer rows, send the user
 * to maintenance or login, and offer an update. Adding a payment number goes from showdialog
 * through the OTP screen to onActivityResult and then to retrofitAddnumber.
 */
package com.selbelia.online

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selbelia.online.all_adapter.HomeRecyclerAdapter
import com.selbelia.online.bating.BatTimeActivity
import com.selbelia.online.bating.ToperHistoryActivity
import com.selbelia.online.common.CheckUpdateFlag
import com.selbelia.online.common.ContactUs
import com.selbelia.online.common.GameRates
import com.selbelia.online.common.HowtoplayActivity
import com.selbelia.online.common.NoticeActivity
import com.selbelia.online.common.UnderMaintenance
import com.selbelia.online.databinding.ActivityHomeBinding
import com.selbelia.online.login.LoginActivity
import com.selbelia.online.login.OtpVerifyActivity
import com.selbelia.online.model.StarlineGamedataholder
import com.selbelia.online.model.gamedataholder
import com.selbelia.online.profile.ChangePinActivity
import com.selbelia.online.profile.PasswordBadloActivity
import com.selbelia.online.profile.ProfileDetails
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import com.selbelia.online.transfer.PointAddActivity
import com.selbelia.online.transfer.PointTransferActivity
import com.selbelia.online.transfer.PointWithdrawActivity
import com.selbelia.online.transfer.UserWalletActivity
import com.selbelia.online.web.GlobalChartActivity

import im.delight.android.webview.AdvancedWebView

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also listens for drawer menu items and web view events. The web view callbacks near the end of
 * the class are all empty.
 */
class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    AdvancedWebView.Listener {

    companion object {
        /**
         * Lives in the companion, so every instance of this activity in the process shares it.
         * onCreate resets it to false, and only the welcome dialog's close button sets it to true.
         */
        var isWelcomeShown = false
    }

    /**
     * Request code chosen by showdialog for the selected payment type and passed to
     * startActivityForResult. onActivityResult matches the same three literals to decide which
     * type to save.
     */
    var upiCode = 0
    lateinit var myhomerecyclerview: RecyclerView
    lateinit var session: MySession
    lateinit var toolbar: Toolbar
    lateinit var walleticon: ImageView
    lateinit var notificationicon: ImageView
    /**
     * Inflated on first access, which is the setContentView call in onCreate. Every view below is
     * reached through this one binding.
     */
    private val binding: ActivityHomeBinding by lazy {
        ActivityHomeBinding.inflate(layoutInflater)
    }
    /**
     * Message and button labels that showUpdateDialog copies into its layout; each stays "none"
     * unless it is assigned.
     */
    var updateMessage = "none"
    var updateLinkBtn = "none"
    var updateActionBtn = "none"
    /**
     * "empty" works as a not-yet-known marker. checkConditions compares versions only when none of
     * appVersion, appCurrentVersion and appMinimumVersion still holds it.
     */
    private var appVersion = "empty"
    var appCurrentVersion = "empty"
    var appMinimumVersion = "empty"
    var whatsappNumber = ""
    var telegramNum = ""
    /**
     * These three are filled by retrofitCheckNumber with quotes stripped, and showdialog uses them
     * to prefill its input for types "3", "1" and "2".
     */
    var phonePeNumber = ""
    var paytmNumber = ""
    var googlePayNumber = ""
    var hometxt = ""
    var whatsapp_mobilenumber = ""
    /**
     * Starts as "Hi". retrofitContactData replaces it with the server's whatsapp_text, or with ""
     * when that key is missing or null.
     */
    var whatsapp_msg = "Hi"
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set when showdialog's OK passes validation, then read in onActivityResult after the OTP
     * screen returns. It is lateinit, so reading it before any successful OK throws.
     */
    lateinit var phoneNumber: String
    /**
     * Cleared at the start of each slider request and filled in the server's order before it is
     * handed to the slider.
     */
    var sliderImages = mutableListOf<SlideModel>()
    /**
     * Reused by every game-list response, which clears it first and then wraps it in a new
     * HomeRecyclerAdapter.
     */
    var gameList = ArrayList<gamedataholder>()
    /**
     * checkConditions logs the user out whenever this list lacks checkDeviceId.
     */
    var deviceArrayList = ArrayList<String>()
    lateinit var swipetorefresh: SwipeRefreshLayout
    /**
     * String flags that checkConditions compares with "1" or "0". An empty value matches neither,
     * so the branch tied to that literal is skipped.
     */
    var maintainMessage = ""
    var maintainStatus = ""
    var checkSecurityPin = ""
    var checkLogoutStatus = ""
    var checkDeviceId = ""
    var Share_msg = ""
    var appLink = ""
    /**
     * Passed on to the wallet screens. The drawer's transfer row is refused only when the value is
     * exactly "0".
     */
    var transferAmountStatus = ""
    lateinit var progressBar: RelativeLayout
    var withdrawStatus = ""
    /**
     * Transfer and withdrawal limits as text from retrofitRefreshAmt, with quotes removed; a
     * missing key leaves the text "null".
     */
    var minTransfer = ""
    var Max_Transfer = ""
    var Min_Withdraw = ""
    var maxWithdraw = ""
    /**
     * Both flags are read by checkConditions: globalBettingStatus "0" hides the wallet views, and
     * Betting_status other than "1" hides them again afterwards.
     */
    var Betting_status = ""
    var accountBlockStatus = ""
    var globalBettingStatus = ""
    private val notificationChannelId = "notification"
    /**
     * Chart link from the game-list response, copied into every gamedataholder row built from it.
     */
    var chartUrl = ""
    var starlineGameList = ArrayList<StarlineGamedataholder>()
    /**
     * Empty until retrofitContactData answers. The home Telegram and WhatsApp icons show a toast
     * instead of opening while these are empty.
     */
    var telegram_contact = ""
    var whatsapp_contact = ""
    /**
     * True allows one update dialog. checkConditions swaps in a false flag when it shows the
     * dialog, so later passes skip it.
     */
    private var checkUpdateFlag = CheckUpdateFlag(true)
    /**
     * The views from here down are assigned in initValues, the drawer rows through
     * navigationView.findViewById, and are lateinit, so they must not be used before it runs.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var addpointButton: LinearLayout
    lateinit var menuItemAddpoints: LinearLayout
    lateinit var menuItemTransferpoints: LinearLayout
    lateinit var menuItemWithdrawpoints: LinearLayout
    lateinit var menuItempaytm: RelativeLayout
    lateinit var userpointtxttop: TextView
    lateinit var menuItemphonepe: RelativeLayout
    lateinit var menuItemgpay: RelativeLayout
    private lateinit var menuItemHome: LinearLayout
    private lateinit var profileNavigationItem: LinearLayout
    lateinit var walletNavigationItem: LinearLayout
    lateinit var winHistoryNavigationItem: LinearLayout
    lateinit var bidHistoryNavigationItem: LinearLayout
    lateinit var gameRateNavigationItem: LinearLayout
    lateinit var shareNavigationItem: LinearLayout
    lateinit var contactUsNavigationItem: LinearLayout
    lateinit var changePasswordNavigationItem: LinearLayout
    lateinit var changePinNavigationItem: LinearLayout
    lateinit var logoutNavigationItem: LinearLayout
    lateinit var howToPlayNavigationItem: LinearLayout
    lateinit var gameChartNavigationItem: LinearLayout
    lateinit var navigationView: NavigationView
    lateinit var naviUserFirstLetter: TextView
    lateinit var naviUserName: TextView
    lateinit var naviUserPhone: TextView
    lateinit var homesliderimage: ImageSlider

    /**
     * Order matters here: requestWindowFeature has to come before content is set, and initValues
     * must run before the listeners below because it assigns the lateinit views they use.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.primarydark)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        toolbar = binding.contentHome.toolbar
        setSupportActionBar(toolbar)
        session =
            MySession(applicationContext)
        // checkConditions looks for this Settings.Secure.ANDROID_ID value in deviceArrayList.
        checkDeviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        // Reset on each creation so a new instance can show the update dialog once.
        checkUpdateFlag = CheckUpdateFlag(true)
        // The installed version that checkConditions compares after removing dots, so "1.0" counts
        // as 10.
        appVersion =
            "1.0"
        // The request callbacks below write into views and fields that initValues assigns, so it
        // runs first.
        initValues()
        retrofitImageslider()
        retrofitgamedata()
        // Cleared before the welcome request so the close button is the only thing that can set it
        // again.
        isWelcomeShown = false
        fetchAndShowWelcomePopup()
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = Firebase.analytics
        // The token is fetched and sent without waiting for the notification permission asked for
        // next.
        getToken()
        askNotificationPermission()
        // The wallet screen gets both status strings as extras; the nav_funds item and the drawer
        // wallet row pass the same pair.
        binding.contentHome.walletLinear.setOnClickListener {
            val intent =
                Intent(this@HomeActivity, UserWalletActivity::class.java)
            intent.putExtra("transfer_status", transferAmountStatus)
            intent.putExtra("withdraw_status", withdrawStatus)
            startActivity(intent)
        }
        // The Telegram row is one of the drawer rows in the navigation view; it opens the
        // Telegram link that ContactusAPI answers.
        val joinTelegram = binding.navView.findViewById<LinearLayout>(R.id.menuJointelegram)
        // The safe call skips wiring when the layout has no such row. Unlike the home Telegram
        // icon, this row does not check whether telegram_contact is still empty.
        joinTelegram?.setOnClickListener {
            AppDelegate.openCustomWebPage(this, telegram_contact)
        }

        // Set before the listener below is attached, so this first selection starts no request.
        binding.contentHome.bottomNavigation.selectedItemId = R.id.nav_home
        // Returning true marks the tapped item as selected, and false leaves the current selection
        // as it is.
        binding.contentHome.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_history -> {
                    val bid_intent =
                        Intent(this@HomeActivity, BatTimeActivity::class.java)
                    // The bid-history screen is always opened in "starline" mode from this screen.
                    bid_intent.putExtra("history_bid", "starline")
                    startActivity(bid_intent)
                    true
                }

                R.id.nav_funds -> {
                    val intent =
                        Intent(this@HomeActivity, UserWalletActivity::class.java)
                    intent.putExtra("transfer_status", transferAmountStatus)
                    intent.putExtra("withdraw_status", withdrawStatus)
                    startActivity(intent)
                    true
                }

                // Choosing Home again reloads the game list instead of opening another screen.
                R.id.nav_home -> {
                    retrofitgamedata()
                    true
                }

                R.id.nav_share -> {
                    startActivity(Intent(this@HomeActivity, ReferFriendsActivity::class.java))
                    true
                }

                R.id.nav_chart -> {
                    val intent =
                        Intent(this@HomeActivity, GlobalChartActivity::class.java)
                    startActivity(intent)
                    true
                }

                else -> false
            }
        }

        // Same request as pull-to-refresh, with a toast so the tap gets visible feedback before
        // the response arrives.
        binding.contentHome.refreshBtn.setOnClickListener {
            retrofitgamedata()
            AppDelegate.showToast(this, "Refreshing Game List...")
        }
        // Each drawer row starts its screen and then closes the drawer, so the drawer is shut when
        // the user comes back.
        profileNavigationItem.setOnClickListener {
            startActivity(
                Intent(this, ProfileDetails::class.java)
            )
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        menuItemHome.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        walletNavigationItem.setOnClickListener {
            val intent =
                Intent(this@HomeActivity, UserWalletActivity::class.java)
            intent.putExtra("transfer_status", transferAmountStatus)
            intent.putExtra("withdraw_status", withdrawStatus)
            startActivity(intent)
            drawerLayout.closeDrawer(GravityCompat.START)
        }
        // The withdraw screen receives minTransfer and Max_Transfer under these keys, together
        // with withdrawStatus.
        menuItemWithdrawpoints.setOnClickListener {
            val intent =
                Intent(this@HomeActivity, PointWithdrawActivity::class.java)
            intent.putExtra("min_transfer", minTransfer)
            intent.putExtra("max_transfer", Max_Transfer)
            intent.putExtra("withdraw_status", withdrawStatus)
            startActivity(intent)
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        // Same extras as the drawer withdraw row. Closing the drawer here does nothing when it is
        // already shut.
        binding.contentHome.withdrawPoint.setOnClickListener {
            val intent =
                Intent(this@HomeActivity, PointWithdrawActivity::class.java)
            intent.putExtra("min_transfer", minTransfer)
            intent.putExtra("max_transfer", Max_Transfer)
            intent.putExtra("withdraw_status", withdrawStatus)
            startActivity(intent)
            drawerLayout.closeDrawer(GravityCompat.START)
        }
        menuItemTransferpoints.setOnClickListener {
            // Only the exact text "0" refuses the transfer; an empty or any other value opens the
            // transfer screen with the limits.
            if (transferAmountStatus == "0") {
                Toast.makeText(
                    this@HomeActivity,
                    "Transfer is not Available at this moment, Please Contact to Admin",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val intent =
                    Intent(this@HomeActivity, PointTransferActivity::class.java)
                intent.putExtra("min_transfer", minTransfer)
                intent.putExtra("max_transfer", Max_Transfer)
                intent.putExtra("transfer_status", transferAmountStatus)
                startActivity(intent)
                drawerLayout.closeDrawer(GravityCompat.START)
            }
        }

        // The three payment rows open the same dialog. The type string picks which saved number
        // prefills it and which request code the OTP step uses.
        menuItempaytm.setOnClickListener {
            showdialog("1").show()
        }
        menuItemphonepe.setOnClickListener {
            showdialog("3").show()
        }
        menuItemgpay.setOnClickListener {
            showdialog("2").show()
        }

        winHistoryNavigationItem.setOnClickListener {
            val intent =
                Intent(
                    this,
                    ToperHistoryActivity::class.java
                )
            // The win-history screen is opened in "starline" mode, matching the bid-history
            // entries.
            intent.putExtra("history_win", "starline")
            startActivity(intent)
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        bidHistoryNavigationItem.setOnClickListener {
            val intent =
                Intent(this, BatTimeActivity::class.java)
            intent.putExtra("history_bid", "starline")
            startActivity(intent)
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        gameRateNavigationItem.setOnClickListener {
            startActivity(
                Intent(this, GameRates::class.java)
            )
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        shareNavigationItem.setOnClickListener {
            AppDelegate.shareApp(this)
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        contactUsNavigationItem.setOnClickListener {
            startActivity(Intent(this, ContactUs::class.java))
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        changePasswordNavigationItem.setOnClickListener {
            startActivity(
                Intent(this, PasswordBadloActivity::class.java)
            )
            drawerLayout.closeDrawer(GravityCompat.START)
        }
        changePinNavigationItem.setOnClickListener {
            startActivity(Intent(this, ChangePinActivity::class.java))
            drawerLayout.closeDrawer(GravityCompat.START)
        }
        howToPlayNavigationItem.setOnClickListener {
            startActivity(
                Intent(this, HowtoplayActivity::class.java)
            )
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        gameChartNavigationItem.setOnClickListener {
            val intent =
                Intent(this, GlobalChartActivity::class.java)
            startActivity(intent)
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        // The confirmation cannot be dismissed by tapping outside. "Yes" clears the login flag,
        // starts LoginActivity as a fresh task and finishAffinity closes the activities of this
        // task, so Back cannot return to this screen.
        logoutNavigationItem.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("Are you sure want to logout?").setCancelable(false)
                .setPositiveButton("Yes") { _, _ ->
                    session.setLogin(false)
                    drawerLayout.closeDrawer(GravityCompat.START)
                    val intent =
                        Intent(
                            this@HomeActivity,
                            LoginActivity::class.java
                        )
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finishAffinity()
                }.setNegativeButton("No", null).show()
        }
        // The spinner is stopped at once because the request shows its own progress overlay while
        // it loads.
        swipetorefresh.setOnRefreshListener {
            retrofitgamedata()
            swipetorefresh.isRefreshing = false
        }
        // The saved state is applied before the listener is attached, so this initial check sends
        // no request to the server.
        val gameNotificationStatus: Switch = findViewById(R.id.notificationSwitch)
        gameNotificationStatus.isChecked =
            session.getNotificationStatus()
        // The local setting is saved first and the server is then told "1" or "0". A failed
        // request only shows a toast, and the local setting and the switch stay changed.
        gameNotificationStatus.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                session.setNotification_Status(true)
                sendNotificationcontrol("1")
                AppDelegate.showToast(this, "Notification Enabled")
            } else {
                session.setNotification_Status(false)
                sendNotificationcontrol("0")
                AppDelegate.showToast(this, "Notification Disabled")
            }
        }

        // The bell icon only opens the notice list; it carries no extras.
        notificationicon.setOnClickListener {
            val intent = Intent(this, NoticeActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Each time the screen returns, this refreshes the saved payment numbers, the wallet figures
     * and the game list. The three requests run at the same time and each one toggles the same
     * progress overlay.
     */
    override fun onResume() {
        binding.contentHome.bottomNavigation.selectedItemId = R.id.nav_home
        retrofitCheckNumber()
        retrofitRefreshAmt()
        retrofitgamedata()
        // substring(0, 1) expects a non-empty username; an empty one throws here.
        naviUserFirstLetter.text = session.getSession_username().substring(0, 1)
        naviUserName.text = session.getSession_username()
        super.onResume()
    }

    override fun onDestroy() {
        // Detaching the game list's adapter ends its one-second refresh loop with the screen.
        myhomerecyclerview.adapter = null
        super.onDestroy()
    }

    //---------------- For slider APIs------------
    private fun retrofitImageslider() {
        // Cleared before the request, so a response that arrives always rebuilds the slider from
        // an empty list.
        sliderImages.clear()
        myHideShowProgress(true)
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().getAppKey())
        params.addProperty("env_type", "Prod")
        RetrofitClient.service.SliderimageApi(params)
            .enqueue(object : Callback<JsonObject> {
                @SuppressLint("LogNotTimber")
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful) {
                        val getStatus = response.body()?.get("status")
                        // toString on a JSON boolean gives true, and on a JSON string gives "true"
                        // with quotes, so stripping quotes makes both equal "true". A missing key
                        // gives "null".
                        val status: String = getStatus.toString().replace("\"", "")
                        if (status.equals("true")) {
                            val sliderArray: JsonArray =
                                response.body()?.getAsJsonArray("sliderdata")!!
                            for (index in 0 until sliderArray.size()) {
                                val jsonObject: JsonObject =
                                    sliderArray[index] as JsonObject
                                // toString keeps the JSON quotes, so replace removes them.
                                val imageUrl = jsonObject.get("slider_image").toString().replace("\"", "")
                                sliderImages.add(SlideModel(imageUrl, ScaleTypes.FIT))
                            }
                            // The slider is set once with the whole list after the loop instead of
                            // once per image.
                            homesliderimage.setImageList(sliderImages)
                            myHideShowProgress(false)
                        } else {
                            // Any status other than true is reported as an empty result and the
                            // overlay is hidden.
                            Toast.makeText(applicationContext, "No Record Found!", Toast.LENGTH_LONG)
                                .show()
                            myHideShowProgress(false)
                        }
                    } else {
                        myHideShowProgress(false)
                    }
                }

                // Network failures show a toast and release the overlay so the screen can be
                // touched again.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Toast.makeText(
                        applicationContext,
                        "Unable to Connect to Internet",
                        Toast.LENGTH_LONG
                    ).show()
                    myHideShowProgress(false)
                }
            })
    }

    //-------------------- For WhatsApp-------------------
    private fun dialWhatsappNumber() {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and so
        // needs no call permission.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$whatsapp_mobilenumber")
        startActivity(intent)
    }

    /**
     * Assigns the lateinit views, gives the list a vertical layout manager, hooks the menu button
     * and the two home contact icons, hides three drawer rows until checkConditions shows them,
     * and finally starts the contact and PIN-status requests.
     */
    private fun initValues() {
        whatsappNumber = session.getSession_Whatappnumber()
        swipetorefresh = binding.contentHome.homeswipeRefresh
        drawerLayout = binding.drawerLayout
        progressBar = binding.contentHome.progressbar2
        notificationicon =
            binding.contentHome.notificationicon
        navigationView = binding.navView
        userpointtxttop = binding.contentHome.userpointtxttop
        homesliderimage = binding.contentHome.homeImageSlider
        myhomerecyclerview = binding.contentHome.myhomerecyclerview
        menuItemHome = navigationView.findViewById(R.id.menuItemHome)
        profileNavigationItem = navigationView.findViewById(R.id.menuItemUserProfile)
        menuItemAddpoints = navigationView.findViewById(R.id.menuItemAddpoints)
        menuItemWithdrawpoints = navigationView.findViewById(R.id.menuItemWithdrawpoints)
        menuItemTransferpoints = navigationView.findViewById(R.id.menuItemTransferpoints)
        menuItempaytm = navigationView.findViewById(R.id.menuItempaytm)
        menuItemphonepe = navigationView.findViewById(R.id.menuItemphonepe)
        menuItemgpay = navigationView.findViewById(R.id.menuItemgpay)
        walletNavigationItem = navigationView.findViewById(R.id.menuItemUserWallet)
        winHistoryNavigationItem =
            navigationView.findViewById(R.id.menuItemUserWinHistory)
        bidHistoryNavigationItem =
            navigationView.findViewById(R.id.menuItemBidHistory)
        gameRateNavigationItem = navigationView.findViewById(R.id.menuItemGameRate)
        shareNavigationItem = navigationView.findViewById(R.id.menuItemShare)
        contactUsNavigationItem = navigationView.findViewById(R.id.menuItemContact)
        changePasswordNavigationItem =
            navigationView.findViewById(R.id.menuItemChangePassword)
        changePinNavigationItem = navigationView.findViewById(R.id.menuItemChangePin)
        logoutNavigationItem = navigationView.findViewById(R.id.menuItemLogout)
        howToPlayNavigationItem = navigationView.findViewById(R.id.menuItemKseKhleGame)
        gameChartNavigationItem = navigationView.findViewById(R.id.menuItemGameChart)
        naviUserFirstLetter = navigationView.findViewById(R.id.userFirstLetter)
        naviUserName = navigationView.findViewById(R.id.nav_usernametxt)
        naviUserPhone = navigationView.findViewById(R.id.nav_phonenumbertxt)
        naviUserName.text = session.getSession_username()
        naviUserPhone.text = session.getSession_usermobile()
        naviUserPhone.text = session.getSession_usermobile()
        addpointButton = binding.contentHome.homeAddPoint
        // RecyclerView shows nothing until it has a layout manager, so one is set before any
        // adapter arrives.
        val layoutManager = LinearLayoutManager(this@HomeActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        myhomerecyclerview.layoutManager = layoutManager
        // The custom menu button opens the drawer from the start edge, the same edge that every
        // row closes.
        binding.contentHome.btnMenuCustom.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }
        // The listener only closes the drawer, because the custom rows handle their own clicks.
        navigationView.setNavigationItemSelectedListener(this)
        // These history and rate rows stay hidden until checkConditions sees Betting_status "1".
        winHistoryNavigationItem.visibility = View.GONE
        bidHistoryNavigationItem.visibility = View.GONE
        gameRateNavigationItem.visibility = View.GONE
        //-----------------Telegram Link------------------
        binding.contentHome.homeTelegram.setOnClickListener {
            // The stored link opens in whatever app handles it; before retrofitContactData has
            // filled it, the tap only shows a toast.
            if (telegram_contact.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(telegram_contact))
                startActivity(intent)
            } else {
                Toast.makeText(this@HomeActivity, "Telegram contact not found", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        //------------If Whatsapp icon click---------
        binding.contentHome.homeWhatsapp.setOnClickListener {
            if (whatsapp_contact.isNotEmpty()) {
                // The WhatsApp text comes from the session, where retrofitContactData and
                // retrofitRefreshAmt save it.
                AppDelegate.openWhatsapp(whatsapp_contact, this, session.getSession_Whatapptext())
            } else {
                Toast.makeText(this@HomeActivity, "WhatsApp contact not found", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Both requests start last, after the drawer rows their callbacks change have been
        // assigned.
        retrofitContactData()
        checkPinStatusAndUpdateUI()
    }

    //---------------- Conditions Function------------------
    private fun checkConditions() {
        //----------------For Maintenance--------------------
        if (maintainStatus == "1") {
            // Runs after each successful game-list response and applies the status fields in this
            // order: maintenance, account block, wallet visibility, betting visibility, logout
            // checks, marquee, update offer. maintainStatus "1" opens UnderMaintenance with the
            // server message, but this activity keeps running under it.
            val intent =
                Intent(this, UnderMaintenance::class.java)
            intent.putExtra("message", maintainMessage)
            startActivity(intent)
        }
        // Only "0" counts as blocked; the default empty value leaves the user logged in.
        if (accountBlockStatus == "0") {
            session.setLogin(false)
            val intent =
                Intent(this, LoginActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes this screen from the task, so Back cannot
            // return to it after login is cleared.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        // "0" hides all eight wallet views, and any other value shows them and attaches the
        // add-point listeners.
        if (globalBettingStatus == "0") {
            addpointButton.visibility = View.GONE
            menuItemAddpoints.visibility = View.GONE
            menuItemWithdrawpoints.visibility = View.GONE
            menuItemTransferpoints.visibility = View.GONE
            binding.contentHome.withdrawPoint.visibility = View.GONE
            walletNavigationItem.visibility = View.GONE
            binding.contentHome.walletLinear.visibility = View.GONE
            userpointtxttop.visibility = View.GONE
        } else {
            addpointButton.visibility = View.VISIBLE
            menuItemAddpoints.visibility = View.VISIBLE
            menuItemWithdrawpoints.visibility = View.VISIBLE
            menuItemTransferpoints.visibility = View.VISIBLE
            binding.contentHome.withdrawPoint.visibility = View.VISIBLE
            walletNavigationItem.visibility = View.VISIBLE
            binding.contentHome.walletLinear.visibility = View.VISIBLE
            userpointtxttop.visibility = View.VISIBLE
            // The add-point listeners are set only in this branch and replace the earlier ones on
            // each pass, so before the first pass these buttons have no listener from this class.
            addpointButton.setOnClickListener {
                startActivity(
                    Intent(this, PointAddActivity::class.java)
                )
            }
            menuItemAddpoints.setOnClickListener {
                startActivity(
                    Intent(this, PointAddActivity::class.java)
                )
                drawerLayout.closeDrawer(GravityCompat.START)
            }
        }
        // Runs after the block above. A Betting_status other than "1" therefore hides the wallet
        // views again even when globalBettingStatus showed them.
        if (Betting_status == "1") {
            // Shows the three payment rows and the history and rate rows that initValues hid, and
            // hides the how-to-play and chart rows.
            howToPlayNavigationItem.visibility = View.GONE
            menuItempaytm.visibility = View.VISIBLE
            menuItemphonepe.visibility = View.VISIBLE
            menuItemgpay.visibility = View.VISIBLE
            winHistoryNavigationItem.visibility = View.VISIBLE
            bidHistoryNavigationItem.visibility = View.VISIBLE
            gameRateNavigationItem.visibility = View.VISIBLE
            gameChartNavigationItem.visibility = View.GONE
            binding.contentHome.linearmain.visibility = View.VISIBLE
            binding.contentHome.walletLinear.visibility = View.VISIBLE
        } else {
            addpointButton.visibility = View.GONE
            menuItemAddpoints.visibility = View.GONE
            menuItemWithdrawpoints.visibility = View.GONE
            menuItemTransferpoints.visibility = View.GONE
            binding.contentHome.withdrawPoint.visibility = View.GONE
            walletNavigationItem.visibility = View.GONE
            binding.contentHome.walletLinear.visibility = View.GONE
            userpointtxttop.visibility = View.GONE
        }
        // The three checks below are independent, so one pass can call logoutSession more than
        // once.
        if (checkLogoutStatus == "1") {
            logoutSession()
        }
        if (checkSecurityPin == "1") {
            logoutSession()
        }
        // Compares the device's ANDROID_ID with the list that the game-list response fills just
        // before this runs.
        if (!deviceArrayList.contains(checkDeviceId)) {
            logoutSession()
        }
        // The server's home_text once retrofitRefreshAmt has it, by the same rule, else the default.
        val marqueetxt = if (hometxt != "null" && hometxt.isNotEmpty()) hometxt
        else getString(R.string.marquee, getString(R.string.app_name))
        binding.contentHome.marqueeText.text =
            Html.fromHtml(marqueetxt, Html.FROM_HTML_MODE_LEGACY)
        // A marquee-ellipsized TextView only scrolls while it is selected.
        binding.contentHome.marqueeText.isSelected = true
        // Example: appCurrentVersion "1.2", appVersion "1.0" and appMinimumVersion "1.0" become
        // 12, 10 and 10. Since 10 >= 10 and 12 > 10, the dialog opens once. An installed version
        // below the minimum skips this dialog.
        if (appCurrentVersion != "empty" && appVersion != "empty" && appMinimumVersion != "empty") {
            try {
                // Removing dots turns versions into whole numbers. Text that is not a number
                // throws NumberFormatException, which the catch below absorbs, and no dialog is
                // shown.
                val finalAppNewVersion: Int = appCurrentVersion.replace(".", "").toInt()
                val finalAppOldVersion: Int = appVersion.replace(".", "").toInt()
                val finalAppMinimumVersion: Int = appMinimumVersion.replace(".", "").toInt()
                if (finalAppOldVersion >= finalAppMinimumVersion && finalAppNewVersion > finalAppOldVersion) {
                    // The flag makes the dialog show at most once for each activity instance, even
                    // though this check runs after every game-list response.
                    if (checkUpdateFlag.getCheck()) {
                        checkUpdateFlag = CheckUpdateFlag(false)
                        // "show" keeps the cancel button, so the user can close the dialog and
                        // carry on.
                        this.showUpdateDialog("show").show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the login flag and starts LoginActivity as a new cleared task. It does not call
     * finish; the CLEAR_TASK flag is what removes this screen.
     */
    private fun logoutSession() {
        session.setLogin(false)
        val intent =
            Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    //---------------For Home Recycler  View Data--------------------
    private fun retrofitgamedata() {
        // Loads the game list, rebuilds the adapter from it, sets the status fields and then runs
        // checkConditions. The progress overlay blocks touches until the response or failure
        // arrives.
        myHideShowProgress(true)
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().getAppKey())
        params.addProperty("env_type", "Prod")
        // unique_token carries the session user id so the server can answer for this user.
        params.addProperty("unique_token", session.getSession_userid())
        RetrofitClient.service.starlinegamedata(params).enqueue(object : Callback<JsonObject> {
            @SuppressLint("LogNotTimber")
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.isSuccessful) {
                    // Cleared only on a successful response, so a failed request leaves the
                    // previous rows in place.
                    gameList.clear()
                    Log.d("Desawar", "onResponse: ${response.body()}")
                    // Read once per response and given to every row; a missing key gives "".
                    chartUrl = response.body()?.get("web_galidessar_chart_url")?.asString ?: ""
                    val gameArray: JsonArray =
                        response.body()?.getAsJsonArray("result")!!
                    for (index in 0 until gameArray.size()) {
                        val jsonObject: JsonObject = gameArray[index] as JsonObject
                        // Missing text fields become the literal "null", missing results become
                        // "", and missing daily results become "XX".
                        val game_id: String = jsonObject["game_id"]?.asString ?: "null"
                        val game_name: String = jsonObject["game_name"]?.asString ?: "null"
                        val msg: String = jsonObject["msg"]?.asString ?: "null"
                        val msg_status: String = jsonObject["msg_status"]?.asString ?: "null"
                        val open_result: String = jsonObject["open_result"]?.asString ?: ""
                        val close_result: String = jsonObject["close_result"]?.asString ?: ""
                        val open_time: String = jsonObject["open_time"]?.asString ?: "null"
                        val close_time: String = jsonObject["close_time"]?.asString ?: "null"
                        // Example: open_result "123" and close_result "4" give "1234"; when both
                        // are empty the row shows "XX".
                        val result = if (open_result == "" && close_result == "") {
                            "XX"
                        } else {
                            "$open_result$close_result"
                        }
                        val today_result: String = jsonObject["today_result"]?.asString ?: "XX"
                        val yesterday_result: String =
                            jsonObject["yesterday_result"]?.asString ?: "XX"
                        gameList.add(
                            gamedataholder(
                                open_time,
                                close_time,
                                game_name,
                                result,
                                msg,
                                chartUrl,
                                msg_status,
                                game_id,
                                "null",
                                today_result,
                                yesterday_result
                            )
                        )
                    }
                    // The adapter uses the application context, not this activity, and is created
                    // again on each response.
                    val recyclerAdapter = HomeRecyclerAdapter(applicationContext, gameList)
                    myhomerecyclerview.setHasFixedSize(true)
                    recyclerAdapter.notifyDataSetChanged()
                    myhomerecyclerview.adapter = recyclerAdapter
                    // checkConditions reads these fields, so they are set before it is called.
                    // After these lines deviceArrayList holds exactly checkDeviceId.
                    globalBettingStatus = "1"
                    Betting_status = "1"
                    checkLogoutStatus = "0"
                    checkSecurityPin = "0"
                    deviceArrayList.clear()
                    deviceArrayList.add(checkDeviceId)
                    checkConditions()
                    myHideShowProgress(false)
                } else {
                    // On an HTTP error only the error body is logged; the list and the fields keep
                    // their earlier values.
                    val errorMessage = response.errorBody()?.string()
                    if (errorMessage != null) {
                        Log.e("Response", "Error message: $errorMessage")
                    }
                    myHideShowProgress(false)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Toast.makeText(
                    applicationContext,
                    "Unable to Connect to Server",
                    Toast.LENGTH_LONG
                ).show()
                myHideShowProgress(false)
            }
        })
    }

    //------------------For Contact Data------------------------
    private fun retrofitContactData() {
        // Sends only app_key and env_type, with no user token. On a true status, it fills
        // whatsapp_contact, whatsapp_msg and telegram_contact, using "" for any key that is
        // missing or null.
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().getAppKey())
        params.addProperty("env_type", "Prod")
        RetrofitClient.service.ContactusAPI(params)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful) {
                        val getStatus = response.body()?.get("status")
                        // The same quote-stripping test as the slider, so both a boolean true and
                        // a string "true" pass.
                        val status: String = getStatus.toString().replace("\"", "")
                        if (status.equals("true")) {
                            val jsonObject = response.body()
                            if (jsonObject != null) {
                                // Retrieve the WhatsApp number
                                whatsapp_contact =
                                    if (jsonObject.has("whatsapp_no") && !jsonObject.get("whatsapp_no").isJsonNull) {
                                        jsonObject.get("whatsapp_no").asString
                                    } else {
                                        ""
                                    }

                                // Retrieve the WhatsApp text
                                whatsapp_msg =
                                    if (jsonObject.has("whatsapp_text") && !jsonObject.get("whatsapp_text").isJsonNull) {
                                        jsonObject.get("whatsapp_text").asString.replace("\"", "")
                                    } else {
                                        ""
                                    }
                                // Saved in the session for the WhatsApp icon; a later
                                // retrofitRefreshAmt response can overwrite it with its own
                                // whatsapp_text.
                                session.setSession_Whatapptext(whatsapp_msg)

                                // Retrieve the Telegram number
                                telegram_contact =
                                    if (jsonObject.has("mobile_2") && !jsonObject.get("mobile_2").isJsonNull) {
                                        // The Telegram link is read from the mobile_2 key.
                                        jsonObject.get("mobile_2").asString
                                    } else {
                                        ""
                                    }
                            }
                        }
                    }
                }

                // Failure is silent, so the contact fields keep their empty defaults and the icons
                // show their "not found" toasts.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                }
            })
    }

    /**
     * Back asks for confirmation. Only "Yes" runs the default back handling, through closeApplication().
     */
    override fun onBackPressed() {
        val builder =
            AlertDialog.Builder(this)
        builder
            .setMessage("Are you sure want to close application?").setCancelable(false)
            .setPositiveButton("Yes") { _, _ -> closeApplication() }.setNegativeButton("No", null).show()
    }

    /**
     * Calls the superclass back handling directly, because calling onBackPressed here would open
     * the confirmation dialog again.
     */
    fun closeApplication() {
        super.onBackPressed()
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches while the overlay shows. Calls are
     * not counted, so the first overlapping request to finish hides the overlay and restores touch
     * for all of them.
     */
    internal fun myHideShowProgress(check: Boolean) {
        if (check) {
            progressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    //-----------------Update App Function---------------
    private fun showUpdateDialog(checkCondition: String): AlertDialog {
        // Builds a dialog that cannot be closed by tapping outside or by Back. Only "Hide" removes
        // the cancel button. The update button opens appLink with ACTION_VIEW and leaves the
        // dialog open.
        val builder =
            AlertDialog.Builder(this)
        val dialogView: View = layoutInflater.inflate(R.layout.custom_dialog_app_update, null)
        builder.setView(dialogView)
        val messageText: TextView = dialogView.findViewById(R.id.sucessmessage)
        val cancelButton: Button = dialogView.findViewById(R.id.cancelBut)
        val updateButton: Button = dialogView.findViewById(R.id.updateBut)
        cancelButton.text = updateActionBtn
        messageText.text = updateMessage
        updateButton.text = updateLinkBtn
        if (checkCondition == "Hide") {
            cancelButton.visibility = View.GONE
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        cancelButton.setOnClickListener {
            alertDialog.dismiss()
        }
        updateButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink)))
        }
        return alertDialog
    }

    /**
     * The drawer uses its own row listeners, so a menu item here only closes the drawer and
     * reports it handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    //-------------------------- Show Dialog----------------
    private fun showdialog(upi_type: String): AlertDialog {

        // Type "1", "2" or "3" picks the prefilled number and the request code. Any other type
        // leaves the input empty and upiCode at its earlier value. Tapping outside does not close
        // the dialog, but Back still can.
        val builder = AlertDialog.Builder(this)
        val dialogView: View = layoutInflater.inflate(R.layout.custom_dialog_box, null)
        builder.setView(dialogView)
        val inputNumber: EditText = dialogView.findViewById(R.id.txt_input)
        val cancelButton: Button = dialogView.findViewById(R.id.btn_cancel)
        val okayButton: Button = dialogView.findViewById(R.id.btn_okay)
        val alertDialog = builder.create()
        if (upi_type == "1") {
            inputNumber.setText(paytmNumber)
            upiCode = 63254
        }
        if (upi_type == "2") {
            inputNumber.setText(googlePayNumber)
            upiCode = 25468
        }
        if (upi_type == "3") {
            inputNumber.setText(phonePeNumber)
            upiCode = 10235
        }
        alertDialog.setCanceledOnTouchOutside(false)
        cancelButton.setOnClickListener {
            alertDialog.dismiss()
        }

        okayButton.setOnClickListener {
            // Kept in the field, not a local, so onActivityResult can still send it after the OTP
            // screen returns.
            phoneNumber = inputNumber.text.toString()
            when {
                // Only length is checked here: "" gives "Can't be empty!", and "12345" (5
                // characters) gives "Invalid number!". The dialog stays open in both cases.
                phoneNumber.isEmpty() -> {
                    inputNumber.error = "Can't be empty!"
                    return@setOnClickListener
                }

                phoneNumber.length < 10 -> {
                    inputNumber.error = "Invalid number!"
                    return@setOnClickListener
                }
            }
            // The extra tells the OTP screen who is calling, and the result comes back under
            // upiCode. The dialog is dismissed only after the launch.
            val intent = Intent(this, OtpVerifyActivity::class.java)
            intent.putExtra("calling_activity", "UserWalletPaisa")
            startActivityForResult(intent, upiCode)
            alertDialog.dismiss()
        }
        return alertDialog
    }

    /**
     * Request code 63254 saves the number as type "1", 10235 as "3" and 25468 as "2". RESULT_OK
     * with a Result extra of "Success" calls retrofitAddnumber. Missing data makes the text
     * "null", which gets the red snackbar, as RESULT_CANCELED does. Other result codes do nothing.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 63254) {
            if (resultCode == RESULT_OK) {
                val message: String = data?.getStringExtra("Result").toString()
                if (message == "Success") {
                    retrofitAddnumber(phoneNumber, "1")
                } else {
                    val snackbar: Snackbar = Snackbar
                        .make(
                            findViewById(android.R.id.content),
                            "Something went wrong! \n Request is not processed",
                            Snackbar.LENGTH_LONG
                        )
                    val snackbarView: View = snackbar.view
                    // The snackbar attaches to the content FrameLayout found from
                    // android.R.id.content, so its params are FrameLayout's. Top gravity moves it
                    // from the bottom edge to the top.
                    val layoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    snackbarView.layoutParams = layoutParams
                    snackbar.setTextColor(Color.WHITE)
                    snackbar.setBackgroundTint(Color.RED)
                    snackbar.show()
                    Handler().postDelayed({ }, 200)
                }
            }
            if (resultCode == RESULT_CANCELED) {
                val snackbar: Snackbar = Snackbar
                    .make(
                        findViewById(android.R.id.content),
                        "Something went wrong! \n Request is not processed",
                        Snackbar.LENGTH_LONG
                    )
                val snackbarView: View = snackbar.view
                val layoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                snackbarView.layoutParams = layoutParams
                snackbar.setTextColor(Color.WHITE)
                snackbar.setBackgroundTint(Color.RED)
                snackbar.show()
                Handler().postDelayed({ }, 200)
            }
        }

        // Same handling for request code 10235; a confirmed number is saved as type "3".
        if (requestCode == 10235) {
            if (resultCode == RESULT_OK) {
                val message: String = data?.getStringExtra("Result").toString()
                if (message == "Success") {
                    retrofitAddnumber(phoneNumber, "3")
                } else {
                    val snackbar: Snackbar = Snackbar
                        .make(
                            findViewById(android.R.id.content),
                            "Something went wrong! \n Request is not processed",
                            Snackbar.LENGTH_LONG
                        )
                    val snackbarView: View = snackbar.view
                    val layoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    snackbarView.layoutParams = layoutParams
                    snackbar.setTextColor(Color.WHITE)
                    snackbar.setBackgroundTint(Color.RED)
                    snackbar.show()
                    Handler().postDelayed({ }, 200)
                }
            }
            if (resultCode == RESULT_CANCELED) {
                val snackbar: Snackbar = Snackbar.make(
                    findViewById(android.R.id.content),
                    "Something went wrong! \n Request is not processed",
                    Snackbar.LENGTH_LONG
                )
                val snackbarView: View = snackbar.view
                val layoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                snackbarView.layoutParams = layoutParams
                snackbar.setTextColor(Color.WHITE)
                snackbar.setBackgroundTint(Color.RED)
                snackbar.show()
                Handler().postDelayed({ }, 200)
            }
        }

        // Same handling for request code 25468; a confirmed number is saved as type "2".
        if (requestCode == 25468) {
            if (resultCode == RESULT_OK) {
                val message: String = data?.getStringExtra("Result").toString()
                if (message == "Success") {
                    retrofitAddnumber(phoneNumber, "2")
                } else {
                    val snackbar: Snackbar = Snackbar
                        .make(
                            findViewById(android.R.id.content),
                            "Something went wrong! \n Request is not processed",
                            Snackbar.LENGTH_LONG
                        )
                    val snackbarView: View = snackbar.view
                    val layoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    snackbarView.layoutParams = layoutParams
                    snackbar.setTextColor(Color.WHITE)
                    snackbar.setBackgroundTint(Color.RED)
                    snackbar.show()
                    Handler().postDelayed({ }, 200)
                }
            }
            if (resultCode == RESULT_CANCELED) {
                val snackbar: Snackbar = Snackbar
                    .make(
                        findViewById(android.R.id.content),
                        "Something went wrong! \n Request is not processed",
                        Snackbar.LENGTH_LONG
                    )
                val snackbarView: View = snackbar.view
                val layoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                snackbarView.layoutParams = layoutParams
                snackbar.setTextColor(Color.WHITE)
                snackbar.setBackgroundTint(Color.RED)
                snackbar.show()
                Handler().postDelayed({ }, 200)
            }
        }
    }

    //---------------Add UPI number----------
    private fun retrofitAddnumber(phoneNumber: String, upi_type: String) {
        // Sends the number under the field for its type and blanks the other two; the else branch
        // covers "3" and any other type. The response goes to RetrofitAddnumberCallback, which
        // receives the type, this activity and the number.
        myHideShowProgress(true)
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().getAppKey())
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.getSession_userid())
        params.addProperty("upi_type", upi_type)
        if (upi_type.equals("1")) {
            params.addProperty("paytm_no", phoneNumber)
            params.addProperty("google_pay_no", "")
            params.addProperty("phon_pay_no", "")
        } else if (upi_type.equals("2")) {
            params.addProperty("paytm_no", "")
            params.addProperty("google_pay_no", phoneNumber)
            params.addProperty("phon_pay_no", "")
        } else {
            params.addProperty("paytm_no", "")
            params.addProperty("google_pay_no", "")
            params.addProperty("phon_pay_no", phoneNumber)
        }
        RetrofitClient.service.AddusernumberAPI(params).enqueue(
            RetrofitAddnumberCallback(
                upi_type, this, phoneNumber
            )
        )
    }

    @SuppressLint("LogNotTimber")
    private fun retrofitCheckNumber() {
        // Loads the user's saved payment numbers into the three fields that showdialog uses to
        // prefill its input.
        myHideShowProgress(true)
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().getAppKey())
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.getSession_userid())
        RetrofitClient.service.CheckuserUpinumberAPI(params)
            .enqueue(object : Callback<JsonObject> {
                @SuppressLint("LogNotTimber")
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful) {
                        val getStatus = response.body()?.get("status")
                        val status: String = getStatus.toString().replace("\"", "")
                        if (status.equals("true")) {
                            val paymentDetails: JsonArray? =
                                response.body()?.getAsJsonArray("payment_details")
                            // When status is true, payment_details must hold at least one object,
                            // and only the first one is read.
                            val jsonObject: JsonObject = paymentDetails?.get(0) as JsonObject
                            // Quotes are stripped from toString, so a JSON null value becomes the
                            // text "null" and is prefilled as is.
                            paytmNumber = jsonObject.get("paytm_number").toString().replace("\"", "")
                            googlePayNumber = jsonObject.get("google_pay_number").toString().replace("\"", "")
                            phonePeNumber = jsonObject.get("phone_pay_number").toString().replace("\"", "")
                            myHideShowProgress(false)
                        } else {
                            myHideShowProgress(false)
                        }
                    } else {
                        myHideShowProgress(false)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Toast.makeText(
                        applicationContext,
                        "Unable to Connect to Internet",
                        Toast.LENGTH_LONG
                    ).show()
                    myHideShowProgress(false)
                }
            })
    }

    @SuppressLint("LogNotTimber")
    private fun retrofitRefreshAmt() {
        // Refreshes the wallet balance, the marquee text, the transfer and withdrawal limits and
        // the session's WhatsApp text.
        myHideShowProgress(true)
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().getAppKey())
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.getSession_userid())
        RetrofitClient.service.refreshAmtApi(params)
            .enqueue(object : Callback<JsonObject> {
                @SuppressLint("LogNotTimber")
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful) {
                        val getStatus = response.body()?.get("status")
                        val status: String = getStatus.toString().replace("\"", "")
                        val getMsg = response.body()?.get("msg")
                        val msg: String = getMsg.toString().replace("\"", "")
                        if (status == "true") {
                            // A missing wallet_amt shows as "0".
                            val amount = response.body()?.get("wallet_amt")?.asString ?: "0"
                            userpointtxttop.text = amount
                            if (response.body()?.has("whatsapp_text") == true) {
                                val whatsappText = response.body()?.get("whatsapp_text")!!.asString
                                session.setSession_Whatapptext(whatsappText)
                            }
                            // toString of a missing key gives "null", which the check below treats
                            // like empty and replaces with the default marquee string.
                            hometxt = response.body()?.get("home_text").toString()
                                .replace("\"", "")
                            if (hometxt != "null" && hometxt.isNotEmpty()) {
                                hometxt
                            } else {
                                getString(R.string.marquee, getString(R.string.app_name))
                            }.also {
                                binding.contentHome.marqueeText.text =
                                    Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                            }
                            binding.contentHome.marqueeText.isSelected = true
                            minTransfer = response.body()?.get("min_transfer").toString()
                                .replace("\"", "")
                            Max_Transfer = response.body()?.get("max_transfer").toString()
                                .replace("\"", "")
                            Min_Withdraw = response.body()?.get("min_withdrawal").toString()
                                .replace("\"", "")
                            maxWithdraw = response.body()?.get("max_withdrawal").toString()
                                .replace("\"", "")
                            // This second write overwrites the first. With quotes removed, a value
                            // such as say "hi" is saved as say hi.
                            if (response.body()?.has("whatsapp_text") == true) {
                                val sessionText = response.body()?.get("whatsapp_text").toString()
                                    .replace("\"", "")
                                session.setSession_Whatapptext(sessionText)
                            }
                            myHideShowProgress(false)
                        } else {
                            // On a false status, the server's msg is shown as a toast, or "null"
                            // when that key is missing.
                            Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
                            myHideShowProgress(false)
                        }
                    } else {
                        myHideShowProgress(false)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Toast.makeText(
                        applicationContext,
                        "Unable to Connect to Internet",
                        Toast.LENGTH_LONG
                    ).show()
                    myHideShowProgress(false)
                }
            })
    }

    //------------------Setup Device Token-----------------
    private fun getToken() {
        // The token arrives asynchronously. A failed task is logged, exceptions from the call
        // itself are swallowed, and an empty token is never sent.
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }
                val token: String? = task.result
                println("++++++token received")
                if (token != null && token != "") {
                    senddevicetoken(token)
                }
            })
        } catch (e: Exception) {

        }
    }

    /**
     * The response is ignored. On failure it shows a toast and hides the overlay, even though this
     * request never showed it.
     */
    private fun senddevicetoken(devicetoken: String) {
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().getAppKey())
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.getSession_userid())
        params.addProperty("fcm_token", devicetoken)
        RetrofitClient.service.updatefcm(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Toast.makeText(
                    applicationContext,
                    "Unable to Connect to Internet",
                    Toast.LENGTH_LONG
                ).show()
                myHideShowProgress(false)
            }
        })
    }

    /**
     * The web view listener callbacks do nothing in this activity.
     */
    override fun onPageStarted(url: String, favicon: Bitmap?) {}

    override fun onPageFinished(url: String) {}

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {}

    override fun onDownloadRequested(
        url: String,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
    }

    override fun onExternalPageRequest(url: String) {}

    /**
     * Sends "1" or "0" as the user's notification choice; the response is ignored and a failure
     * only shows a toast.
     */
    private fun sendNotificationcontrol(notifications: String) {
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().getAppKey())
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.getSession_userid())
        params.addProperty("notification_status", notifications)
        RetrofitClient.service.notificationsetting(params)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Toast.makeText(
                        applicationContext,
                        "Unable to Connect to Internet",
                        Toast.LENGTH_LONG
                    ).show()
                    myHideShowProgress(false)
                }
            })
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip this.
     * The explanation dialog appears when the system reports that the user refused the permission
     * before.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Show an educational UI to the user if needed
                    AlertDialog.Builder(this)
                        .setTitle("Notification Permission")
                        .setMessage("This app needs notification permission to keep you updated with game results and offers.")
                        .setPositiveButton("OK") { _, _ ->
                            // Request the permission
                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                        .setNegativeButton("No Thanks", null)
                        .show()
                } else {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * registerForActivityResult must run before the activity starts, and this property initializer
     * runs when the activity is constructed, before onCreate calls askNotificationPermission. The
     * result is only logged.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Log.d("NotificationPermission", "Permission granted")
            } else {
                Log.d("NotificationPermission", "Permission denied")
            }
        }

    /**
     * Sends only app_key and env_type, with no user token, and shows or hides the change-PIN row
     * from the status alone.
     */
    private fun checkPinStatusAndUpdateUI() {
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().getAppKey())
        params.addProperty("env_type", "Prod")

        RetrofitClient.service.apiCheckPinStatus(params)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful) {
                        val getStatus = response.body()?.get("status")
                        val status = getStatus.toString().replace("\"", "")

                        if (status == "true") {
                            // PIN exists, show change PIN
                            changePinNavigationItem.visibility = View.VISIBLE
                        } else {
                            // No PIN yet, hide change PIN
                            changePinNavigationItem.visibility = View.GONE
                        }
                    } else {
                        // Hide on error
                        changePinNavigationItem.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // Hide on failure
                    changePinNavigationItem.visibility = View.GONE
                }
            })
    }

    /**
     * Asks the server for a welcome message and shows it in a dialog only when the status reads
     * true and the text is not empty. Failures are only logged.
     */
    private fun fetchAndShowWelcomePopup() {
        val params = JsonObject()
        params.addProperty("app_key", AppKeyHolderClass().getAppKey())
        params.addProperty("env_type", "Prod")
        params.addProperty("unique_token", session.getSession_userid())

        Log.d("WelcomeAPI", "Fetching welcome message")

        RetrofitClient.service.getWelcomeMessage(params)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val json = response.body()!!
                        Log.d("WelcomeAPI", "Response received: $json")

                        // Status may be a boolean or a string ("true"/"1")
                        val status: Boolean = when {
                            !json.has("status") -> false
                            json.get("status").isJsonPrimitive -> {
                                val prim = json.get("status").asJsonPrimitive
                                when {
                                    // Example: a boolean true passes; a number 1 is not a boolean,
                                    // so asString gives "1", which passes; "yes" fails.
                                    prim.isBoolean -> prim.asBoolean
                                    else -> {
                                        val s = json.get("status").asString
                                        s.equals("true", ignoreCase = true) || s == "1"
                                    }
                                }
                            }
                            else -> false
                        }

                        // Support multiple key names from backend
                        val welcomeText: String = when {
                            // The first key found wins, so a body with both welcome_msg and msg
                            // shows welcome_msg.
                            json.has("welcome_message") -> json.get("welcome_message").asString
                            json.has("welcome_msg") -> json.get("welcome_msg").asString
                            json.has("msg") -> json.get("msg").asString
                            else -> ""
                        }

                        if (status && welcomeText.isNotEmpty()) {
                            Log.d("WelcomeAPI", "Showing dialog with message: $welcomeText")
                            showWelcomeDialog(welcomeText)
                        } else {
                            Log.d("WelcomeAPI", "Status is false or message is empty")
                        }
                    } else {
                        Log.e("WelcomeAPI", "Response failed: ${response.code()} ${response.errorBody()?.string()}")
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e("WelcomeAPI", "Error fetching welcome message", t)
                }
            })
    }

    private fun showWelcomeDialog(message: String) {
        // The response can arrive after the activity is finishing or destroyed, and showing a
        // dialog then would fail.
        if (isFinishing || isDestroyed) return

        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_welcome_message, null)

        val tvWelcomeMessage = dialogView.findViewById<TextView>(R.id.tvWelcomeMessage)
        val btnClose = dialogView.findViewById<Button>(R.id.btn_close_welcome)

        tvWelcomeMessage.text = message

        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false) // Prevent closing by tapping outside or back button
            .create()

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The dialog is not cancelable, so this button is the only way to close it, and it is the
        // only code that sets isWelcomeShown to true.
        btnClose.setOnClickListener {
            isWelcomeShown = true
            dialog.dismiss()
        }

        dialog.show()
    }
}
