/*
 * Keeps every loaded sound effect and music track, keyed by SoundEffect and MusicScene, together
 * with two on/off flags. loadResources must fill the maps before any play, pause or resume call.
 * Effects play only while sound is enabled. Music has two kinds of stop: pauseMusic and
 * pauseAllMusic call e() when needed and then a(0) on the track, while setMusicEnabled(false) and
 * suspendPlayingMusic call e() and record each affected scene so that resumeSuspendedMusic or
 * setMusicEnabled(true) can call f() on exactly those later.
 */
package com.fendanor.bubbleshooter.manager;

import android.content.Context;

import java.io.IOException;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.andengine.a.b.a_2;

import com.fendanor.bubbleshooter.sound.MusicScene;
import com.fendanor.bubbleshooter.sound.SoundEffect;

public class SoundManager {

    /**
     * Created when the class initializes; every caller shares its flags, maps and suspended set,
     * and both flags start false, so nothing plays until setSoundEnabled or setMusicEnabled turns
     * them on.
     */
    private static final SoundManager instance = new SoundManager();

    /**
     * 音楽が有効であるかどうかのフラグ
     */
    private boolean musicEnabled;

    /**
     * 音が有効であるかどうかのフラグ
     */
    private boolean soundEnabled;

    /**
     * 効果音のマップ
     */
    private final EnumMap soundEffects;

    /**
     * 音楽のマップ
     */
    private final EnumMap musicTracks;

    /**
     * 停止した音楽の集合
     */
    private final Set suspendedMusic;

    private SoundManager() {
        this.soundEffects = new EnumMap(SoundEffect.class);
        this.musicTracks = new EnumMap(MusicScene.class);
        // Filled by suspendPlayingMusic with MusicScene keys; being a set, a scene suspended twice
        // is held once.
        this.suspendedMusic = new HashSet();
    }

    public static SoundManager getInstance() {
        return instance;
    }

    /**
     * 音楽が有効で再生中でなければ再生する。
     *
     * @param track 音楽
     */
    private void playMusicIfEnabled(a_2 track) {
        // When j() is already true the call does nothing, so repeated playMusic calls for one
        // scene do not call d() again.
        if (this.musicEnabled && !track.j()) {
            track.d();
        }
    }

    private void loadMusic(
            org.andengine.a.b.c musicEngine, Context context)
            throws IOException {
        // Both tracks get a(true) and only the game track also gets a(0.8f); an IOException from
        // the menu load still leaves the game track stored.
        a_2 gameTrack = org.andengine.a.b.b.a(musicEngine,
                context, "game_music_ok.ogg");
        gameTrack.a(true);
        gameTrack.a(0.8f);
        this.musicTracks.put(MusicScene.GAME,
                gameTrack);
        a_2 menuTrack = org.andengine.a.b.b.a(musicEngine,
                context, "menu_music_ok.ogg");
        menuTrack.a(true);
        this.musicTracks.put(MusicScene.MENU, menuTrack);
    }

    private void playSoundIfEnabled(org.andengine.a.c.a_2 sound) {
        if (this.soundEnabled) {
            // EnumMap.get returns null for an effect not yet loaded, and calling d() on null
            // throws NullPointerException, so loadResources must run before playSound while sound
            // is enabled.
            sound.d();
        }
    }

    private void loadSoundEffects(
            org.andengine.a.c.c soundEngine, Context context)
            throws IOException {
        // All nine SoundEffect constants receive an entry, so after a full load getSound never
        // returns null.
        org.andengine.a.c.a_2 sound = org.andengine.a.c.b.a(soundEngine,
                context, "button_click_ok.ogg");
        this.soundEffects.put(SoundEffect.BUTTON, sound);
        sound = org.andengine.a.c.b.a(soundEngine, context, "shot_ok.ogg");
        this.soundEffects.put(SoundEffect.SHOT, sound);
        sound = org.andengine.a.c.b.a(soundEngine, context, "bomb_ok.ogg");
        this.soundEffects.put(SoundEffect.BOMB, sound);
        sound = org.andengine.a.c.b.a(soundEngine, context,
                "bounce_ok.ogg");
        this.soundEffects.put(SoundEffect.BOUNCE, sound);
        sound = org.andengine.a.c.b.a(soundEngine, context,
                "connection_ok.ogg");
        this.soundEffects.put(SoundEffect.CONNECTION, sound);
        sound = org.andengine.a.c.b.a(soundEngine, context, "bow_ok.ogg");
        this.soundEffects.put(SoundEffect.BOW, sound);
        sound = org.andengine.a.c.b.a(soundEngine, context, "boom_ok.ogg");
        this.soundEffects.put(SoundEffect.BOOM, sound);
        sound = org.andengine.a.c.b.a(soundEngine, context,
                "lightning_ok.ogg");
        this.soundEffects.put(SoundEffect.THUNDERBOLT, sound);
        sound = org.andengine.a.c.b.a(soundEngine, context,
                "start_ok.ogg");
        this.soundEffects.put(SoundEffect.START, sound);
    }

    /**
     * 音声を取得する。
     *
     * @param effect 効果音
     * @return 効果音の音声
     */
    private org.andengine.a.c.a_2 getSound(SoundEffect effect) {
        return (org.andengine.a.c.a_2) this.soundEffects.get(effect);
    }

    /**
     * オーディオを停止して、初めから再生できるようにする。
     *
     * @param music 音楽
     */
    private void pauseAndRewind(a_2 music) {
        // Pauses only when j() returns true; a suspended track is rewound too.
        if (music.j()) {
            music.e();
        }
        music.a(0);
    }

    /**
     * シーンで設定してある音楽を取得する。
     *
     * @param scene シーン
     * @return シーンの音楽
     */
    private a_2 getMusic(MusicScene scene) {
        return (a_2) this.musicTracks.get(scene);
    }

    /**
     * 音楽が有効である間、再生を再開する。
     *
     * @param music 音楽
     */
    private void resumeMusic(a_2 music) {
        if (this.musicEnabled && !music.j()) {
            music.f();
        }
    }

    /**
     * シーンに対応する音楽を再生する。
     *
     * @param scene シーン
     */
    public void playMusic(MusicScene scene) {
        playMusicIfEnabled(getMusic(scene));
    }

    /**
     * 効果音を再生する。
     *
     * @param effect 効果音
     */
    public void playSound(SoundEffect effect) {
        playSoundIfEnabled(getSound(effect));
    }

    /**
     * リソースを読み込む。
     *
     * @param soundEngine 音声エンジン
     * @param musicEngine 音楽エンジン
     * @param context     コンテキスト
     * @throws IOException 読み込みに失敗した場合
     */
    public void loadResources(org.andengine.a.c.c soundEngine,
                              org.andengine.a.b.c musicEngine, Context context)
            throws IOException {
        loadMusic(musicEngine, context);
        loadSoundEffects(soundEngine, context);
    }

    /**
     * 音楽の有効可否を設定する。
     *
     * @param enabled 音楽を有効にするかどうかのフラグ
     */
    public void setMusicEnabled(boolean enabled) {
        // Acts only on a change: enabling resumes what was suspended, disabling calls e() on each
        // track whose j() is true and records its scene. Passing the current value does nothing.
        if (this.musicEnabled != enabled) {
            this.musicEnabled = enabled;
            if (this.musicEnabled) {
                resumeSuspendedMusic();
            } else {
                suspendPlayingMusic();
            }
        }
    }

    /**
     * すべての音楽を停止する。
     */
    public void pauseAllMusic() {
        // EnumMap iterates in MENU, GAME order. The suspended set is left untouched, so scenes
        // recorded earlier can still be resumed by resumeSuspendedMusic.
        Iterator iterator = this.musicTracks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            a_2 track = (a_2) entry.getValue();
            pauseAndRewind(track);
        }
    }

    /**
     * シーンの音楽を停止する。
     *
     * @param scene シーン
     */
    public void pauseMusic(MusicScene scene) {
        a_2 track = getMusic(scene);
        // Both scenes are loaded by loadResources; calling this before loading hands null to
        // pauseAndRewind.
        pauseAndRewind(track);
    }

    /**
     * 音の有効可否を設定する。
     *
     * @param enabled 音を有効にするかどうかを設定するフラグ
     */
    public void setSoundEnabled(boolean enabled) {
        // Unlike setMusicEnabled, this only stores the flag; it affects later playSound calls and
        // nothing already playing.
        this.soundEnabled = enabled;
    }

    /**
     * 保留中の音楽の再生を再開する。
     */
    public void resumeSuspendedMusic() {
        Iterator iterator = this.suspendedMusic.iterator();
        while (iterator.hasNext()) {
            MusicScene scene = (MusicScene) iterator.next();
            a_2 track = getMusic(scene);
            resumeMusic(track);
        }
        // The set is emptied even for tracks resumeMusic skipped, so calling this while music is
        // disabled drops the recorded scenes without resuming them.
        this.suspendedMusic.clear();
    }

    /**
     * 再生している音楽の再生を保留する。
     */
    public void suspendPlayingMusic() {
        Iterator iterator = this.musicTracks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            a_2 track = (a_2) entry.getValue();
            if (track.j()) {
                track.e();
                // Only tracks whose j() is true are recorded; resumeSuspendedMusic later calls f()
                // on exactly these scenes.
                this.suspendedMusic.add(entry.getKey());
            }
        }
    }

    /**
     * 保留した音楽をすべて破棄する。
     */
    public void clearSuspendedMusic() {
        // Drops the recorded scenes without calling anything on their tracks, so a later
        // resumeSuspendedMusic resumes nothing.
        this.suspendedMusic.clear();
    }

}
