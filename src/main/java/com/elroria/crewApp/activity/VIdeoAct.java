/*
 * Plays one video and closes itself when playback ends or the close label is tapped. The video URI
 * comes from a localized string. A progress bar shows until the player is prepared, and then the
 * prepared callback records the duration. The overridden media controller uses that duration as
 * its show timeout. The back key does nothing.
 */
package com.elroria.crewApp.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.utils.ConstantsDynamicText;

public class VIdeoAct extends BaseActivity {
    /**
     * Video length in milliseconds, set in onPrepared. Until then it is 0, which
     * MediaController.show treats as no timeout.
     */
    int seconds=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_video);
        // Relaxes StrictMode for this thread so it detects nothing from here on.
        StrictMode.ThreadPolicy policy = new  StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        final AppCompatTextView txt_close = findViewById(R.id.txt_close);
        txt_close.setText(getLocalizeString(ConstantsDynamicText.k_close));
        final VideoView video_player_view = (VideoView) findViewById(R.id.videoView);
        final ProgressBar videoProgress = (ProgressBar) findViewById(R.id.videoProgress);
        videoProgress.setVisibility(View.VISIBLE);
        video_player_view.setVisibility(View.VISIBLE);

        Uri video = Uri.parse(getLocalizeString(ConstantsDynamicText.k_get_video_url));
        video_player_view.setVideoURI(video);

        // Keep the controls visible for the whole length of the video
        MediaController mediaController = new MediaController(this) {
            @Override
            public void show(int timeout) {
                // The caller's timeout is ignored in favour of the video length. For example, a
                // 90-second video keeps the controls up for 90000 ms.
                super.show(seconds);
            }
        };
        mediaController.setMediaPlayer(video_player_view);
        video_player_view.setMediaController(mediaController);
        video_player_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                try
                {
                    video_player_view.setVisibility(View.VISIBLE);
                    // getDuration is read here because it is only meaningful once the player is
                    // prepared.
                    seconds= video_player_view.getDuration();
                    videoProgress.setVisibility(View.GONE);
                    video_player_view.start();

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    // stopPlayback runs only while playing. Any exception is swallowed so that
                    // finish still runs.
                    if(video_player_view!=null && video_player_view.isPlaying())
                    {
                        video_player_view.stopPlayback();

                    }
                }
                catch (Exception e)
                {

                }
                finish();
                // Passing 0 for both resources closes the screen with no exit animation.
                overridePendingTransition(0, 0);
            }
        });
        video_player_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer videoView) {
                // Reaching the end closes the screen the same way the close label does.
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }
    // Back is disabled; the video is closed with the close button or on completion
    @Override
    public void onBackPressed() {
    }
}
