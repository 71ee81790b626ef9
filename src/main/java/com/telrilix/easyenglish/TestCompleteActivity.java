package com.telrilix.easyenglish;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that always gets the preferred AppBrain banner design.
 */
public class TestCompleteActivity extends AppCompatActivity {
}
