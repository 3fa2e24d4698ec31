/*
 * Drives game music as a state machine that advances once per Tick: callers set a MusicState and
 * game values such as the boss flag, health figures, room music and cutscene track, and Tick picks
 * the track for that state and moves through the battle sub-states back to MENU after a timed
 * finish. PlayTrack does the playback, either through FMOD calls on the activity or through an
 * Android MediaPlayer, using an .ogg path built from the download directory and the track's simple
 * name. Two lazily created instances exist, a music one and a voice-over one that starts in
 * LOADING. CleanUp releases both and blocks re-creation until CleanUpStart clears the exited flag.
 * No new track starts while the ringer mode is not normal.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Quest;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.RoomType;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.syravan.installer.Installer;

import java.io.File;
import java.io.FileInputStream;

public class MusicManager {
    private static MusicManager instance;
    private static MusicManager instanceVO;
    protected MediaPlayer m_MediaPlayer;
    /**
     * Set by CleanUp and cleared by CleanUpStart; while true, both getters return null once their
     * instance has been released.
     */
    static boolean exited = false;
    /**
     * Set only after PlayTrack starts a track; cleared by StopMusic, deallocate, a matching FMOD
     * end callback and the MediaPlayer error listener.
     */
    private boolean is_playing = false;
    /**
     * Lets PlayTrack change tracks over several calls. With track A playing, the first request for
     * B only sets this flag, the second clears it and stops A, and the third starts B.
     */
    private boolean is_stopping = false;
    /**
     * The logical track name as passed to PlayTrack, compared case-insensitively to skip
     * restarting the same track.
     */
    public String current_track;
    /**
     * The full .ogg path; FMOD calls are keyed by it and FMOD_onMusicEnd matches against it.
     */
    public String current_play_track;
    private MusicState state;
    public boolean boss_encounter;
    public Hero town_cleared_hero;
    public int town_cleared_quest;
    /**
     * Read by the WORLD_IDLE case only when m_bWMMUpdate is set; its music is set to null when the
     * track fails to play.
     */
    public RoomType room_def_queue;
    public String room_def_current;
    public String nis_track;
    /**
     * Countdown used by BATTLE_FINISH, armed to 2000 by SetState and reduced by the time between
     * ticks.
     */
    private int menu_timer;
    private long prev_time;
    protected boolean m_bPaused;
    /**
     * Tells the next WORLD_IDLE tick to re-read the room's music into room_def_current, then is
     * cleared.
     */
    public boolean m_bWMMUpdate = false;
    /**
     * One track is picked at random at battle start, and again whenever BATTLE_IDLE finds nothing
     * playing.
     */
    private static String[] BATTLE_TRACK_PLAYLIST = new String[]{"pq2audio/music/battle01", "pq2audio/music/battle02", "pq2audio/music/battle03", "pq2audio/music/battle04", "pq2audio/music/battle05", "pq2audio/music/battle06"};
    private static String[] BOSS_TRACK_PLAYLIST = new String[]{"pq2audio/music/boss01", "pq2audio/music/boss02", "pq2audio/music/boss03", "pq2audio/music/boss04", "pq2audio/music/boss05", "pq2audio/music/boss06"};
    /**
     * Callers update these during a battle; BATTLE_IDLE compares each current value to its
     * maximum, so enemy 19 of 100 gives 0.19, below 0.2, and leads to BATTLE_WINNING.
     */
    public int enemy_health;
    public int enemy_max_health;
    public int hero_health;
    public int hero_max_health;

    /**
     * Releases both players and sets exited, so later getter calls return null instead of building
     * new instances.
     */
    public static void CleanUp() {
        if (instance != null) {
            instance.deallocate();
            instance = null;
        }
        if (instanceVO != null) {
            instanceVO.deallocate();
            instanceVO = null;
        }
        exited = true;
    }

    /**
     * Clears exited before releasing, so the next getter call builds fresh instances.
     */
    public static void CleanUpStart() {
        exited = false;
        if (instance != null) {
            instance.deallocate();
            instance = null;
        }
        if (instanceVO != null) {
            instanceVO.deallocate();
            instanceVO = null;
        }
    }

    /**
     * Returns null after CleanUp until CleanUpStart runs, so callers must check the result.
     */
    public static MusicManager GetInstance() {
        if (instance == null && !exited) {
            instance = new MusicManager();
        }
        return instance;
    }

    public static MusicManager GetInstanceVO() {
        if (instanceVO == null && !exited) {
            instanceVO = new MusicManager();
            // The switch in Tick has no LOADING case, so this instance plays nothing from Tick
            // until its state is changed.
            instanceVO.SetState(MusicState.LOADING);
        }
        return instanceVO;
    }

    /**
     * Releases only the MediaPlayer; FMOD playback is stopped through StopMusic, and the track
     * names are left as they were.
     */
    public void deallocate() {
        if (this.m_MediaPlayer != null) {
            this.m_MediaPlayer.stop();
            this.m_MediaPlayer.release();
            this.m_MediaPlayer = null;
        }
        this.is_playing = false;
        this.m_bPaused = false;
    }

    public MusicManager() {
        this.m_bWMMUpdate = false;
        Init();
    }

    /**
     * Releases any player and returns to MENU with the boss flag, timer and previous tick time
     * reset.
     */
    public void Init() {
        deallocate();
        SetState(MusicState.MENU);
        this.boss_encounter = false;
        this.menu_timer = 0;
        this.prev_time = 0;
        this.m_MediaPlayer = null;
        this.m_bPaused = false;
    }

    /**
     * Only a callback for the current path clears is_playing, so a late end notice from an earlier
     * track cannot mark the new one as stopped. Once it is cleared, BATTLE_IDLE picks a new random
     * track on the next tick.
     */
    public void FMOD_onMusicEnd(String track) {
        if (track != null && this.current_play_track != null && track.equals(this.current_play_track)) {
            this.is_playing = false;
        }
    }

    public boolean IsMusicPlaying() {
        return this.is_playing;
    }

    /**
     * Does nothing if already paused or not playing. The FMOD path also needs a current path
     * before it sets the paused flag.
     */
    public void pauseMusic() {
        if (!this.m_bPaused && this.is_playing) {
            if (PuzzleQuest2.USE_FMOD) {
                if (this.current_play_track != null && this.is_playing) {
                    Global.m_PQ2Activity.FMODPause(this.current_play_track);
                    this.m_bPaused = true;
                }
            } else if (this.m_MediaPlayer != null) {
                this.m_MediaPlayer.pause();
                this.m_bPaused = true;
            }
        }
    }

    public void resumeMusic() {
        // While the ringer is not normal, the paused flag stays set and a later call can still
        // resume.
        if (((PuzzleQuest2) Global.m_activity).getRingerMode() == AudioManager.RINGER_MODE_NORMAL && this.m_bPaused) {
            this.m_bPaused = false;
            if (PuzzleQuest2.USE_FMOD) {
                // Reached with m_bPaused already cleared, so if either name is null the method
                // returns and no later call resumes.
                if (this.current_track != null && this.current_play_track != null) {
                    if (AssetManager.getSimpleName(this.current_track).startsWith("n0") || AssetManager.getSimpleName(this.current_track).startsWith("amb")) {
                        Global.m_PQ2Activity.FMODResume(this.current_play_track, true);
                    } else {
                        Global.m_PQ2Activity.FMODResume(this.current_play_track, true);
                    }
                } else {
                    return;
                }
            } else {
                this.m_MediaPlayer.start();
            }
        }
    }

    /**
     * Called repeatedly; most cases call PlayTrack every tick, which returns early while the same
     * track is playing. The time argument only feeds the BATTLE_FINISH countdown through
     * prev_time.
     */
    public void Tick(long time) {
        if (Global.music_on && this.state != null) {
            switch (this.state) {
                case MENU:
                    PlayTrack("pq2audio/music/menu");
                    break;
                case WORLD_IDLE:
                    if (this.m_bWMMUpdate) {
                        // Cleared first, so a room with no music, or an empty one, leaves the
                        // world silent.
                        this.room_def_current = null;
                        if (!(this.room_def_queue == null || this.room_def_queue.music == null || "".equals(this.room_def_queue.music))) {
                            // Strips the six-character "music_" prefix, so "music_xyz" plays as
                            // "xyz".
                            if (this.room_def_queue.music.startsWith("music_")) {
                                this.room_def_current = new String(this.room_def_queue.music.substring(6));
                            } else {
                                this.room_def_current = this.room_def_queue.music;
                            }
                        }
                        this.m_bWMMUpdate = false;
                    }
                    // The ringer check separates a load failure from silent mode. Only a failure
                    // while the ringer is normal clears the room's music, so a later refresh of
                    // this room yields no track.
                    if (this.room_def_current != null && !PlayTrack(this.room_def_current) && this.room_def_queue != null && ((PuzzleQuest2) Global.m_activity).getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        this.room_def_queue.music = null;
                    }
                    break;
                case WORLD_IDLE_TOWNINDANGER:
                    PlayTrack("pq2audio/music/town_danger");
                    break;
                case PREBATTLE:
                    if (!this.boss_encounter) {
                        PlayTrack("pq2audio/music/prebattle");
                        break;
                    } else {
                        PlayTrack("pq2audio/music/prebattle_boss");
                        break;
                    }
                case BATTLE_START:
                    if (this.boss_encounter) {
                        PlayTrack(BOSS_TRACK_PLAYLIST[Global.Random(BOSS_TRACK_PLAYLIST.length)]);
                    } else {
                        PlayTrack(BATTLE_TRACK_PLAYLIST[Global.Random(BATTLE_TRACK_PLAYLIST.length)]);
                    }
                    // Resets the health figures so values left at zero from the previous battle
                    // don't send BATTLE_IDLE straight to victory or defeat.
                    this.enemy_health = 100;
                    this.enemy_max_health = 100;
                    this.hero_health = 100;
                    this.hero_max_health = 100;
                    SetState(MusicState.BATTLE_IDLE);
                    break;
                // Checks run in priority order: victory, defeat, enemy low, hero low, then a new
                // random track if nothing is playing. If both sides are below 0.2, winning is
                // chosen.
                case BATTLE_IDLE:
                    if (this.enemy_health == 0) {
                        SetState(MusicState.BATTLE_VICTORY);
                    } else if (this.hero_health == 0) {
                        SetState(MusicState.BATTLE_DEFEAT);
                    } else if (((double) this.enemy_health) / ((double) this.enemy_max_health) < 0.2d) {
                        SetState(MusicState.BATTLE_WINNING);
                    } else if (((double) this.hero_health) / ((double) this.hero_max_health) < 0.2d) {
                        SetState(MusicState.BATTLE_LOSING);
                    } else if (!this.is_playing) {
                        if (!this.boss_encounter) {
                            PlayTrack(BATTLE_TRACK_PLAYLIST[Global.Random(BATTLE_TRACK_PLAYLIST.length)]);
                        } else {
                            PlayTrack(BOSS_TRACK_PLAYLIST[Global.Random(BOSS_TRACK_PLAYLIST.length)]);
                        }
                    }
                    break;
                case BATTLE_VICTORY:
                    PlayTrack("pq2audio/music/victory");
                    SetState(MusicState.BATTLE_FINISH);
                    break;
                case BATTLE_DEFEAT:
                    PlayTrack("pq2audio/music/defeat");
                    SetState(MusicState.BATTLE_FINISH);
                    break;
                // The final SetState always overrides the earlier ones, so this state and
                // BATTLE_IDLE alternate each tick while the enemy stays below 0.2. Through
                // PlayTrack's stopping steps, the battle track is flagged, stopped, and then
                // replaced by this track on its third visit.
                case BATTLE_WINNING:
                    PlayTrack("pq2audio/music/battlewinning");
                    if (this.is_playing) {
                        if (this.enemy_health == 0) {
                            SetState(MusicState.BATTLE_VICTORY);
                        } else if (this.hero_health == 0) {
                            SetState(MusicState.BATTLE_DEFEAT);
                        }
                    }
                    SetState(MusicState.BATTLE_IDLE);
                    break;
                case BATTLE_LOSING:
                    PlayTrack("pq2audio/music/battlelosing");
                    if (this.is_playing) {
                        if (this.enemy_health == 0) {
                            SetState(MusicState.BATTLE_VICTORY);
                        } else if (this.hero_health == 0) {
                            SetState(MusicState.BATTLE_DEFEAT);
                        } else if (((double) this.enemy_health) / ((double) this.enemy_max_health) < 0.2d) {
                            SetState(MusicState.BATTLE_WINNING);
                        }
                    }
                    SetState(MusicState.BATTLE_IDLE);
                    break;
                // With the timer at 2000 and ticks 16 apart, about 125 ticks pass before MENU is
                // set and the menu track takes over.
                case BATTLE_FINISH:
                    if (this.menu_timer > 0) {
                        this.menu_timer -= (int) (time - this.prev_time);
                    }
                    // Also catches a timer already at zero, so BATTLE_FINISH with no time left
                    // returns to MENU at once.
                    if (this.menu_timer <= 0) {
                        this.menu_timer = 0;
                        SetState(MusicState.MENU);
                        break;
                    }
                    break;
                case WORLD_BEGIN:
                    // Chooses the calm world state only when the stored hero has completed the
                    // stored quest; otherwise the town-in-danger track plays.
                    if (Quest.IsQuestCompleted(this.town_cleared_hero, this.town_cleared_quest)) {
                        SetState(MusicState.WORLD_IDLE);
                        break;
                    } else {
                        SetState(MusicState.WORLD_IDLE_TOWNINDANGER);
                        break;
                    }
                case MINIGAME:
                    PlayTrack("pq2audio/music/minigame");
                    break;
                case MINIGAME_VICTORY:
                    PlayTrack("pq2audio/music/victory");
                    SetState(MusicState.BATTLE_FINISH);
                    break;
                case MINIGAME_DEFEAT:
                    PlayTrack("pq2audio/music/defeat");
                    SetState(MusicState.BATTLE_FINISH);
                    break;
                case NIS:
                    PlayTrack(this.nis_track);
                    break;
            }
        }
        // Updated even with music off, so turning music back on doesn't count the silent period
        // against the finish timer.
        this.prev_time = time;
    }

    /**
     * Each entry to BATTLE_FINISH re-arms the timer; other states leave it unchanged.
     */
    public void SetState(MusicState new_state) {
        if (new_state == MusicState.BATTLE_FINISH) {
            this.menu_timer = 2000;
        }
        this.state = new_state;
    }

    /**
     * Clears is_playing whether or not anything was stopped; is_stopping is left as it is.
     */
    public void StopMusic() {
        if (PuzzleQuest2.USE_FMOD) {
            if (this.current_play_track != null && this.is_playing) {
                Global.m_PQ2Activity.FMODStop(this.current_play_track);
            }
        } else if (this.m_MediaPlayer != null) {
            this.m_MediaPlayer.stop();
        }
        this.is_playing = false;
    }

    /**
     * Returns false when the ringer is not normal, the MediaPlayer could not be created, or opening
     * or preparing the track throws. Every other path, including an exception while starting
     * playback, returns true.
     */
    boolean PlayTrack(String track) {
        if (((PuzzleQuest2) Global.m_activity).getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            try {
                String temp_full_path;
                // Case-insensitive match, so asking for the current track on every tick keeps it
                // playing without a restart.
                if (this.is_playing && this.current_track.equalsIgnoreCase(track)) {
                    return true;
                }
                if (!this.is_playing) {
                    // The path uses only the simple name of the track, placed under the download
                    // directory's Sounds/Music folder with an .ogg extension.
                    temp_full_path = Installer.getDownloadDirPath() + "Sounds/Music/" + AssetManager.getSimpleName(track) + ".ogg";
                    if (!PuzzleQuest2.USE_FMOD) {
                        // Any earlier player is released before a new one is built, so at most one
                        // MediaPlayer is held.
                        if (this.m_MediaPlayer != null) {
                            this.m_MediaPlayer.stop();
                            this.m_MediaPlayer.release();
                            this.m_MediaPlayer = null;
                        }
                        // The build flags choose the source: an asset file descriptor, a file
                        // stream from the path, or MediaPlayer.create with a file URI.
                        if ((PuzzleQuest2.IS_AMAZON || PuzzleQuest2.IS_TMOB3PG || PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE) && !PuzzleQuest2.IS_BN) {
                            this.m_MediaPlayer = new MediaPlayer();
                            AssetFileDescriptor afd = Global.m_PQ2Activity.getAssets().openFd(temp_full_path);
                            try {
                                this.m_MediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                                this.m_MediaPlayer.prepare();
                            } finally {
                                afd.close();
                            }
                        } else if (PuzzleQuest2.IS_BN) {
                            this.m_MediaPlayer = new MediaPlayer();
                            FileInputStream fis = new FileInputStream(temp_full_path);
                            try {
                                this.m_MediaPlayer.setDataSource(fis.getFD());
                                this.m_MediaPlayer.prepare();
                            } finally {
                                fis.close();
                            }
                        } else {
                            this.m_MediaPlayer = MediaPlayer.create(Global.m_context, Uri.fromFile(new File(temp_full_path)));
                        }
                        // MediaPlayer.create returns null on failure; the other two sources throw
                        // instead and reach the outer catch.
                        if (this.m_MediaPlayer == null) {
                            return false;
                        }
                        this.m_MediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // Resets the failed player and clears is_playing, so BATTLE_IDLE can pick
                        // another track. Returning true marks the error handled, so no completion
                        // callback follows.
                        this.m_MediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                if (mp != null) {
                                    mp.reset();
                                    MusicManager.this.is_playing = false;
                                }
                                return true;
                            }
                        });
                    }
                    // Exceptions here are only logged: is_playing stays false, the method still
                    // returns true, and the next call retries.
                    try {
                        // Narration ("n0") and ambient ("amb") tracks play once; everything else loops
                        if (AssetManager.getSimpleName(track).startsWith("n0") || AssetManager.getSimpleName(track).startsWith("amb")) {
                            if (PuzzleQuest2.USE_FMOD) {
                                Global.m_PQ2Activity.FMODPlay(temp_full_path, true, false);
                            }
                        } else if (PuzzleQuest2.USE_FMOD) {
                            Global.m_PQ2Activity.FMODPlay(temp_full_path, true, true);
                        } else {
                            this.m_MediaPlayer.setLooping(true);
                        }
                        // Both names are stored before playback starts, so an end callback
                        // arriving at once still matches the new path.
                        this.current_track = track;
                        this.current_play_track = temp_full_path;
                        if (!PuzzleQuest2.USE_FMOD) {
                            this.m_MediaPlayer.start();
                        }
                        this.is_playing = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (this.is_stopping) {
                    this.is_stopping = false;
                    StopMusic();
                } else {
                    this.is_stopping = true;
                }
                return true;
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
}
