/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which is not part of this project: its content is
 * a frame holding one plain view of a solid colour where the engine would draw the game.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.rgb(70, 160, 230));
        mFrameLayout.addView(gameView);
        setContentView(mFrameLayout);
    }
}
