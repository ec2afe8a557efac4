package com.evtevel.android.ui;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by the VIP servers tab for an expired account. */
public class VipActivity extends AppCompatActivity {
}
