/*
 * Shows a privacy-consent screen and records acceptance as a persisted boolean preference. Callers
 * normally use hasShow(Activity), which returns true when consent is already stored and otherwise
 * launches this screen for a result with REQ_CODE; showDisagreeDialog opens it straight into the
 * second, "must agree or exit" layout through the SHOW_DISAGREE extra. onCreate fills the first
 * layout with spanned text whose tappable ranges open the privacy policy or service agreement, and
 * declining there either closes or switches to the second layout, depending on
 * SplashConfig.isMustAgreeProtocol. Every close with RESULT_OK stores the flag, while "exit app"
 * returns RESULT_CANCELED without storing it, and the back key is swallowed.
 */
package app.splash.privacy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.sdk.core.R;

import ad.reward.helper.AdSdkHelper;

import app.device2.ActivityLauncher;
import app.device2.StatusBarUtils;
import app.device2.HelpPageLauncher;

import vip.qqf.common.utils.QfqPreferencesUtil;

public class PrivacyDialogActivity extends AppCompatActivity {

    /**
     * Preference key shared by finish, hasShow(Context) and removePrivacyAgreement; it only
     * becomes true through a RESULT_OK finish.
     */
    private static final String HAS_SHOW_PRIVACY = "HAS_SHOW_PRIVACY";
    /**
     * Request code callers should match in onActivityResult after hasShow(Activity) or
     * showDisagreeDialog has launched this screen.
     */
    public static final int REQ_CODE = 70;
    /**
     * 是否显示不同意的页面
     */
    private static final String SHOW_DISAGREE = "SHOW_DISAGREE";
    private ImageView ivHeader;
    private TextView tvTitle;
    private TextView tvContent;
    /**
     * Consent checkbox on the first layout; it is shown only when AdSdkHelper.getFlag() is "0",
     * and only then does onPositiveClick require it to be checked.
     */
    private CheckBox mCbPrivacy;
    private TextView tvPositive;
    private TextView tvNegative;

    /**
     * The newline gets a 4dp absolute size, so the gap between paragraphs is a thin strip rather
     * than a full-height blank line.
     */
    private void appendEmptyLine(SpannableStringBuilder builder) {
        builder.append("\n", new AbsoluteSizeSpan(4, true), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        getDummyCode();
    }

    /**
     * Declining on the first layout: when agreement is mandatory the screen stays open and swaps
     * to the second layout; otherwise it closes with RESULT_OK, which also stores the consent
     * flag, so a non-mandatory decline counts as shown.
     */
    private void disagreeProtocol() {
        SplashConfig config = SplashManager.getInstance().getConfig();
        getDummyCode();
        if (config.isMustAgreeProtocol()) {
            getDummyCode();
            updateDialog();
        } else {
            finish(Activity.RESULT_OK);
        }
    }


    /**
     * Stores the consent flag only for RESULT_OK, then sets the result before finishing so the
     * launching activity receives it. The zero transition right after finish() suppresses the exit
     * animation.
     */
    private void finish(int result) {
        if (result == Activity.RESULT_OK) {
            getDummyTag();
            QfqPreferencesUtil.putBoolean(getApplicationContext(), HAS_SHOW_PRIVACY, true);
        }
        setResult(result);
        finish();
        logEvent("hcbdnri", 0.45885527f, 0.8081097f);
        overridePendingTransition(0, 0);
    }

    /**
     * True once a RESULT_OK close has stored the flag and no removePrivacyAgreement call has reset
     * it since.
     */
    public static boolean hasShow(Context context) {
        return QfqPreferencesUtil.getBoolean(context, HAS_SHOW_PRIVACY);
    }

    /**
     * Resets the stored flag to false, so the next hasShow(Activity) launches the consent screen
     * again.
     */
    public static void removePrivacyAgreement(Context context) {
        QfqPreferencesUtil.putBoolean(context, HAS_SHOW_PRIVACY, false);
    }

    /**
     * Returns true only when consent is already stored. Otherwise it launches this screen for a
     * result with REQ_CODE and a fade transition and returns false, so the caller should continue
     * from onActivityResult. A null activity returns false without launching anything.
     */
    public static boolean hasShow(Activity activity) {
        if (activity != null) {
            if (hasShow(activity.getApplicationContext())) {
                return true;
            } else {
                getDummyTag();
                ActivityLauncher.startActivityForResult(activity, PrivacyDialogActivity.class, REQ_CODE);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } else {
            getDummyTag();
            return false;
        }
        return false;
    }

    /**
     * Opens the screen directly on the second layout whatever the stored flag says, because
     * onCreate checks SHOW_DISAGREE before building the first layout.
     */
    public static void showDisagreeDialog(Activity activity) {
        Bundle bundle = new Bundle();
        getDummyTag();
        bundle.putBoolean(SHOW_DISAGREE, true);
        ActivityLauncher.startActivityForResult(activity, PrivacyDialogActivity.class, bundle, REQ_CODE);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Hides ll_content_1 and shows ll_content_2, then fills the second layout's message, title and
     * both buttons. It runs either from onCreate when SHOW_DISAGREE is set or after a mandatory
     * decline on the first layout.
     */
    private void updateDialog() {
        findViewById(R.id.ll_content_1).setVisibility(View.GONE);
        getDummyCode();
        findViewById(R.id.ll_content_2).setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The link spans below use fixed indices into this literal: 0 需 1 同 2 意, then 3–6 are
        // 隐私政策, 7 is 、 and 8–11 are 服务条款, hence the ranges [3,7) and [8,12). Editing the opening
        // words means recomputing both ranges.
        builder.append("需同意隐私政策、服务条款才能继续享受我们的服务\n" + "\n" + "您的信任对我们非常重要！如您仍不同意本隐私政策与服务条例，很遗憾我们难以为您继续服务～");
        // “隐私政策”链接
        builder.setSpan(new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HelpPageLauncher.openPrivacyProtocol(PrivacyDialogActivity.this);
            }
        }, 3, 7, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        getDummyTag();
        // “服务条款”链接
        builder.setSpan(new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HelpPageLauncher.openProtocol(PrivacyDialogActivity.this);
                getSpanCode();
            }

            public static int getSpanCode() {
                return 993853727;
            }
        }, 8, 12, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        getDummyTag();
        // The 15dp size covers the whole message, links included; the link colour still comes from
        // LinkSpan.updateDrawState.
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = findViewById(R.id.tv_content_2);
        textView.setText(builder);
        // Without a LinkMovementMethod the TextView would not send taps to the ClickableSpans, and
        // the links would show but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder titleBuilder = new SpannableStringBuilder("隐私政策及权限说明");
        getDummyTag();
        titleBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, titleBuilder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        titleBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C0C0C")), 0, titleBuilder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        titleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, titleBuilder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        // This is the same tv_title view that onCreate hid, so here it is made visible again with
        // the new bold title.
        TextView tvTitle2 = findViewById(R.id.tv_title);
        getDummyTag();
        tvTitle2.setText(titleBuilder);
        tvTitle2.setVisibility(View.VISIBLE);

        TextView tvExitApp = findViewById(R.id.tv_exit_app);
        TextView tvOk = findViewById(R.id.tv_ok);

        SpannableStringBuilder builder2 = new SpannableStringBuilder("不同意，退出APP");
        builder2.setSpan(new AbsoluteSizeSpan(18, true), 0, builder2.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        getDummyTag();
        tvExitApp.setText(builder2);

        SpannableStringBuilder okBuilder = new SpannableStringBuilder("同意并继续");
        okBuilder.setSpan(new AbsoluteSizeSpan(18, true), 0, okBuilder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        getDummyCode();
        tvOk.setText(okBuilder);

        // On this layout only two outcomes exist: exit returns RESULT_CANCELED and leaves the flag
        // unset, while agree returns RESULT_OK and stores it.
        tvExitApp.setOnClickListener(this::onExitClick);
        tvOk.setOnClickListener(this::onAgreeClick);
    }

    /**
     * Handler for the first layout's "不同意" button; the outcome depends on the mustAgreeProtocol
     * setting.
     */
    private void onNegativeClick(View v) {
        disagreeProtocol();
        getDummyCode();
    }

    private void onExitClick(View v) {
        finish(Activity.RESULT_CANCELED);
    }

    /**
     * When the flag is "0" the checkbox is visible and acts as the actual consent: checked closes
     * with RESULT_OK, and unchecked is treated exactly like pressing decline. For any other flag
     * value the button accepts directly.
     */
    private void onPositiveClick(View v) {
        String flag = AdSdkHelper.getFlag();
        if (TextUtils.equals("0", flag)) {
            logEvent("fruhkar", 0.34275335f, 0.69611907f);
            if (mCbPrivacy.isChecked()) {
                finish(Activity.RESULT_OK);
            } else {
                disagreeProtocol();
            }
        } else {
            logEvent("xtsc", 0.7382797f, 0.014601827f);
            finish(Activity.RESULT_OK);
        }
    }

    /**
     * Accept button of the second layout; there is no checkbox check here, unlike onPositiveClick.
     */
    private void onAgreeClick(View v) {
        finish(Activity.RESULT_OK);
    }

    /**
     * Builds the first layout unless SHOW_DISAGREE asks for the second. All views are looked up
     * before that branch, so both paths find them initialised.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        getDummyCode();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_privacy);

        ivHeader = findViewById(R.id.iv_header);
        logEvent("vuaxkvs", 0.55904764f, 0.21703655f);
        ivHeader.setVisibility(View.GONE);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);

        tvContent = findViewById(R.id.tv_content);
        getDummyCode();
        tvPositive = findViewById(R.id.tv_positive);
        tvNegative = findViewById(R.id.tv_negative);
        mCbPrivacy = findViewById(R.id.cb_privacy);
        // The checkbox starts unchecked on every creation, so consent must be ticked afresh each
        // time the screen opens.
        mCbPrivacy.setChecked(false);

        logEvent("kech", 0.42197227f, 0.51407635f);
        // The early return skips all first-layout text and listeners; only updateDialog's buttons
        // are wired on this path.
        if (getIntent() != null && getIntent().getBooleanExtra(SHOW_DISAGREE, false)) {
            updateDialog();
            return;
        } else {
            logEvent("hrmpngtql", 0.09869528f, 0.31684422f);
        }

        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        builder1.append("本隐私政策将向您说明:\n");
        appendEmptyLine(builder1);

        builder1.append("1、为了让您能够正常使用本APP相关功能，我们将向你申请以下权限：存储空间、电话权限和地理位置等权限,您有权拒绝或者撤回授权；\n");
        getDummyTag();
        appendEmptyLine(builder1);

        builder1.append("2、未经您同意，我们不会从第三方获取，共享或者对外提供您的信息；\n");

        appendEmptyLine(builder1);

        builder1.append("3、我们会采取安全防护措施来保护您的隐私。\n");

        getDummyTag();
        appendEmptyLine(builder1);

        // The link ranges below count back from the end of this 46-character closing sentence,
        // which has no trailing newline. For total length L, L-38..L-32 covers its characters
        // 8–13, 《隐私政策》, and L-31..L-23 covers characters 15–22, 《用户服务协议》. Changing this sentence
        // means recomputing both offsets.
        builder1.append("您可以查看完整的《隐私政策》和《用户服务协议》。如您同意，请点击下方按钮开始接受我们的服务。");

        // Index 12 is the end of the heading line: 本隐私政策将向您说明: is 11 characters plus the newline,
        // so the bold dark 16dp style covers exactly that line.
        builder1.setSpan(new AbsoluteSizeSpan(16, true), 0, 12, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#0C0C0C")), 0, 12, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        logEvent("asjdpdrle", 0.5328343f, 0.0019248128f);
        builder1.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        LinkSpan privacyLink = new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HelpPageLauncher.openPrivacyProtocol(PrivacyDialogActivity.this);
                getSpanCode(false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call applies LinkSpan's blue colour before the underline is removed.
                super.updateDrawState(ds);
                getSpanCode(true);
                ds.setUnderlineText(false);
            }

            public static int getSpanCode(boolean state) {
                return 501024019;
            }
        };
        getDummyCode();
        // 末尾文本中的《隐私政策》
        builder1.setSpan(privacyLink, builder1.length() - 38, builder1.length() - 32, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);


        // 末尾文本中的《用户服务协议》
        builder1.setSpan(new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HelpPageLauncher.openProtocol(PrivacyDialogActivity.this);
                consumeCode(-1496324770);
            }

            public static void consumeCode(int code) {
            }
        }, builder1.length() - 31, builder1.length() - 23, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        builder1.setSpan(new AbsoluteSizeSpan(15, true), 0, builder1.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        tvContent.setText(builder1);
        getDummyCode();
        // The movement method lets the two ClickableSpans in the content receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder builder6 = new SpannableStringBuilder("同意并继续");
        builder6.setSpan(new AbsoluteSizeSpan(18, true), 0, builder6.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        getDummyCode();
        tvPositive.setText(builder6);

        SpannableStringBuilder builder7 = new SpannableStringBuilder("不同意");
        builder7.setSpan(new AbsoluteSizeSpan(15, true), 0, builder7.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        getDummyCode();
        tvNegative.setText(builder7);

        // Positive and negative go to the first layout's handlers, which differ from
        // updateDialog's agree and exit handlers.
        tvPositive.setOnClickListener(this::onPositiveClick);
        logEvent("yibnl", 0.43139267f, 0.924111f);
        tvNegative.setOnClickListener(this::onNegativeClick);
        // This is the same flag test that onPositiveClick uses, so the checkbox is visible exactly
        // when ticking it is required.
        if (TextUtils.equals("0", AdSdkHelper.getFlag())) {
            mCbPrivacy.setVisibility(View.VISIBLE);
            CharSequence text = mCbPrivacy.getText();
            // The label comes from the layout resource. The spans assume it has at least 11
            // characters, with 6–10 linking the privacy policy and 11 to the end linking the
            // service agreement; a shorter label would make setSpan throw
            // IndexOutOfBoundsException.
            SpannableStringBuilder builder5 = new SpannableStringBuilder(text);

            getDummyCode();
            builder5.setSpan(new LinkSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    HelpPageLauncher.openPrivacyProtocol(PrivacyDialogActivity.this);
                    getSpanTag(5492122042657908694L, 0.55530626f);
                }

                public static String getSpanTag(long seed, float ratio) {
                    return "wglt";
                }
            }, 6, 11, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            logEvent("xlvj", 0.69167775f, 0.5814605f);
            builder5.setSpan(new LinkSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    HelpPageLauncher.openProtocol(PrivacyDialogActivity.this);
                    getSpanRatio("idmaeedlge", -7774173538156324403L);
                }

                public static float getSpanRatio(String tag, long seed) {
                    return 0.81255174f;
                }
            }, 11, text.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            logEvent("qtloe", 0.9463755f, 0.6213805f);
            mCbPrivacy.setText(builder5);
            // A movement method is needed here too, so taps on the label's link ranges reach the
            // spans.
            mCbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mCbPrivacy.setVisibility(View.GONE);
        }
        getDummyCode();
    }

    /**
     * Back is consumed so the user must leave through one of the buttons, which always sets a
     * result; all other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logEvent("usriemu", 0.9812185f, 0.79785347f);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 链接样式：蓝色、无下划线
     */
    public abstract static class LinkSpan extends ClickableSpan {
        public LinkSpan() {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Every link in this screen uses this light blue with no underline; subclasses only
            // supply onClick.
            ds.setColor(Color.rgb(99, 169, 248));
            getDummyFlag(-4063795592755211128L);
            ds.setUnderlineText(false);
        }

        public static boolean getDummyFlag(long seed) {
            return false;
        }
    }

    public static boolean logEvent(String name, float m1, float m2) {
        return true;
    }

    public static String getDummyTag() {
        return "mkeduj";
    }

    public static int getDummyCode() {
        return -1686361855;
    }
}
