/*
 * Plays one audio lesson. onCreate takes the id, title and optional price from the intent and sets
 * up a two-page pager. It then calls loadDetail, which fills the text and images and, when an
 * audio URL exists, starts preparing a MediaPlayer in the background. The prepared flag, set by
 * the player's prepared callback, gates the play/pause toggle in onClick. A non-empty price blocks
 * playback entirely. The intro text and share URL that loadDetail stores are later read by the
 * intro page, the share button and the comments screen.
 */
package com.drabedex.app.teacher.hear;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.hear.bean.HearDetailBean;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.utilitys.ShareUtile;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Audio lesson ("听") detail. Extras: "id" (int), "title", "price" (only for paid lessons).
 * POST Urls.HEAR_DETAIL (id) → name, author, cover, play count, audio url, intro, share url.
 * Tabs: "简介" (intro) and "评价" (opens HearDatilsCommentActivity). A paid lesson shows the pay bar
 * and does not play.
 */
public class HearDetailActivity extends AppCompatActivity implements View.OnClickListener {
    TextView title, musicName, musicAuthor, playTime, endTime, playNum;
    AutoRelativeLayout musicView, rl_loader, payBtoLayout;
    ImageView musicSetting, musicStart, imgLogo, musicnext, musicAllPlay, imgBackgroud, imgShare;
    ViewPager viewpager;
    TabLayout tabLayout;
    /**
     * Set to -1 when the intent has no "id" extra.
     */
    private int id;
    private String price, content, shareUrl;
    private MediaPlayer player;
    /**
     * Becomes true only in the player's prepared callback. Until then, a tap on play only shows a
     * toast.
     */
    private boolean prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hear_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", -1);
        price = getIntent().getStringExtra("price");
        title.setText(getIntent().getStringExtra("title"));
        musicName.setText(getIntent().getStringExtra("title"));
        // A non-empty price is what marks a lesson as paid, both here and in onClick.
        payBtoLayout.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_hear_price)).setText("¥" + price + " 购买后收听");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        musicStart.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        // Page 0 shows the intro text (content), and page 1 is a single link to the comments.
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(HearDetailActivity.this);
                page.setPadding(30, 30, 30, 30);
                // content is null until loadDetail succeeds, so the intro page starts out empty.
                page.setText(position == 0 ? content : "查看全部评价 >");
                if (position == 1) page.setOnClickListener(v -> openComments());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager rebuild its pages on notifyDataSetChanged. Without
                // it, the intro page would keep the empty text it was created with.
                return POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "简介" : "评价";
            }
        });
        tabLayout.setupWithViewPager(viewpager);
        loadDetail();
    }

    /**
     * The loader stays visible until either callback hides it.
     */
    private void loadDetail() {
        rl_loader.setVisibility(View.VISIBLE);
        OkGo.<String>post(Urls.HEAR_DETAIL).tag(this).params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                rl_loader.setVisibility(View.GONE);
                HearDetailBean.DataBean d;
                try {
                    d = new Gson().fromJson(response.body(), HearDetailBean.class).getData();
                } catch (Exception e) {
                    d = null;
                }
                // Both a parse exception and a missing data field end here, and then nothing is
                // filled in and no player is created.
                if (d == null) {
                    ToastUtile.showText(HearDetailActivity.this, "数据解析异常");
                    return;
                }
                musicName.setText(d.getTjtname());
                musicAuthor.setText(d.getAuthor());
                playNum.setText("播放" + d.getPlayCount() + "次");
                content = d.getContent();
                shareUrl = d.getShareUrl();
                // This refreshes the intro page with the content that has just been stored.
                viewpager.getAdapter().notifyDataSetChanged();
                Glide.with(HearDetailActivity.this).load(d.getImage()).into(imgLogo);
                Glide.with(HearDetailActivity.this).load(d.getImage()).into(imgBackgroud);
                // Without an audio URL no player is created, and a tap on play keeps answering
                // "音频加载中".
                if (!TextUtils.isEmpty(d.getAudioUrl())) preparePlayer(d.getAudioUrl());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                rl_loader.setVisibility(View.GONE);
                ToastUtile.showText(HearDetailActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * prepareAsync returns at once. The duration and the prepared flag arrive later in the
     * listener.
     */
    private void preparePlayer(String url) {
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                endTime.setText(time(mp.getDuration()));
            });
            // When playback ends, the button goes back to its unselected (paused) look.
            player.setOnCompletionListener(mp -> musicStart.setSelected(false));
            player.prepareAsync();
        } catch (Exception e) {
            // If setDataSource fails, player stays set but is never prepared, so every later tap
            // on play is reported as still loading.
            ToastUtile.showText(this, "音频加载失败");
        }
    }

    /**
     * Turns milliseconds into "mm:ss". Example: 125000 becomes 125 s, which is "02:05". Minutes
     * are not wrapped at 60, so 3725000 becomes "62:05".
     */
    private static String time(int ms) {
        int s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    private void openComments() {
        startActivity(new Intent(this, HearDatilsCommentActivity.class).putExtra("id", id)
                .putExtra("shareUrl", shareUrl).putExtra("title", musicName.getText().toString()).putExtra("content", content));
    }

    /**
     * The checks run in order. Share comes first, so it works for paid lessons too. Then the paid
     * check blocks play, then the not-ready check, then the play/pause toggle.
     */
    @Override
    public void onClick(View v) {
        if (v == imgShare) {
            if (TextUtils.isEmpty(shareUrl)) {
                ToastUtile.showText(this, "资源错误！无法分享");
                return;
            }
            ShareUtile.share(this, "小童园丁版：" + musicName.getText(), content, shareUrl);
        } else if (!TextUtils.isEmpty(price)) {
            ToastUtile.showText(this, "付费内容，购买后收听");
        } else if (player == null || !prepared) {
            ToastUtile.showText(this, "音频加载中");
        } else if (player.isPlaying()) {
            player.pause();
            musicStart.setSelected(false);
            // The elapsed time is only written when playback is paused.
            playTime.setText(time(player.getCurrentPosition()));
        } else {
            player.start();
            musicStart.setSelected(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to ShareUtile, which the share button uses.
        ShareUtile.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        // The player is released here because it is created once per loadDetail success and is
        // held for the life of the activity.
        if (player != null) player.release();
    }
}
