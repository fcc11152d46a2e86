/*
 * Shows one image full screen: the URL passed as the "web_url" extra is loaded by Glide into a
 * zoomable PhotoView, with a placeholder shown while it loads, and the close button goes back.
 */
package com.selbelia.online.web

import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.selbelia.online.R

class ImageViewActivity : AppCompatActivity() {
    lateinit var photoView : PhotoView
    lateinit var backBut : ImageView
    lateinit var imageUrl : String
    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_imageview)
        photoView=findViewById(R.id.photoView)
        backBut=findViewById(R.id.closebtn)


        if (intent != null){
            imageUrl = intent.getStringExtra("web_url").toString();
            // An empty URL skips loading and leaves the view blank; dontTransform leaves the
            // bitmap unscaled by Glide so PhotoView handles fitting and zoom.
            if (imageUrl!="") {
                Glide.with(this)
                    .load(imageUrl)
                    .apply(RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .dontAnimate()
                        .dontTransform()
                    ).into(photoView)
            }
        }


        backBut.setOnClickListener {
            onBackPressed()
        }
    }
}
