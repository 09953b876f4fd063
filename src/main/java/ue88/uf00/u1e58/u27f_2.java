package ue88.uf00.u1e58;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import ue88.uf00.u1e58.u344a.uf00_2;

/**
 * Glide's request builder under the name the code uses: 㴐(String) sets the URL, Ṙ(options)
 * applies options, ᣛ(ImageView) starts the load into the view.
 */
public class u27f_2<TranscodeType> {
    private RequestBuilder<TranscodeType> mBuilder;

    public u27f_2(RequestBuilder<TranscodeType> builder) {
        mBuilder = builder;
    }

    public u27f_2<TranscodeType> 㴐(String url) {
        mBuilder = mBuilder.load(url);
        return this;
    }

    public u27f_2<TranscodeType> Ṙ(uf00_2 options) {
        mBuilder = mBuilder.apply(options);
        return this;
    }

    public void ᣛ(ImageView view) {
        mBuilder.into(view);
    }
}
