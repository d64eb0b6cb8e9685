package com.jalnefen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalnefen.databinding.NavHeaderTestingBinding
import com.jalnefen.transfer.PointAddActivity

/** The app's start: the navigation menu, from which Add points opens its screen. */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = NavHeaderTestingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.menuItemAddpoints.setOnClickListener {
            startActivity(Intent(this, PointAddActivity::class.java))
        }
    }
}
