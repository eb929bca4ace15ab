/*
 * Implements a two-state button drawn with the shared PlasmaTextureShaderProgram that switches
 * between ToggleState.ON and OFF on touch and reports each switch to a ToggleListener. The state
 * is kept twice, in state and in the boolean on; setState and the touch handler update both, and
 * each passes the new state's int from getValue to a. Touch events change the scale through h and
 * play the BUTTON sound when a SoundManager was supplied.
 */
package com.fendanor.bubbleshooter.entity;

import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.shader.PlasmaTextureShaderProgram;
import com.fendanor.bubbleshooter.sound.SoundEffect;

import org.andengine.c.f.e;
import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.f;

public class ToggleButton extends e {

    private final SoundManager soundManager;
    private ToggleState state = ToggleState.OFF;
    /**
     * True exactly when state is ON; the touch handler reads this flag, not state, to choose the
     * next state.
     */
    private boolean on;
    private ToggleListener listener;

    public ToggleButton(final float pX, final float pY, final f pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager, SoundManager soundManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, PlasmaTextureShaderProgram.getInstance());

        a(state.getValue());
        this.soundManager = soundManager;
    }

    private void setStateField(final ToggleState state) {
        this.state = state;
    }

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }

    public void setState(final ToggleState state) {
        this.state = state;
        a(this.state.getValue());
        on = ToggleState.ON.equals(state);
    }

    @Override
    public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.f()) {
            h(1.1f);
        } else if (pSceneTouchEvent.g()) {
            h(1.0F);

            if (soundManager != null) {
                soundManager.playSound(SoundEffect.BUTTON);
            }

            if (listener != null) {
                // With no listener the whole switch is skipped, so state, on and the value passed
                // to a stay as they were; only the scale change and the sound happen.
                if (on) {
                    a(ToggleState.OFF.getValue());
                    setStateField(ToggleState.OFF);
                    listener.onToggledOff(this, pSceneTouchEvent.b(), pSceneTouchEvent.c());
                } else {
                    a(ToggleState.ON.getValue());
                    setStateField(ToggleState.ON);
                    listener.onToggledOn(this, pSceneTouchEvent.b(), pSceneTouchEvent.c());
                }

                on = !on;
            }
        }

        return true;
    }
}
