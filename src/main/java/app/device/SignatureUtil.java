/*
 * Computes a hex fingerprint of the app's signing certificate. getSignatures fetches this
 * package's signatures from PackageManager, and getSignatureDigest hashes the first one with a
 * MessageDigest algorithm named by the caller. Any failure, including an unknown algorithm name,
 * comes back as null rather than an exception.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Locale;

public class SignatureUtil {
    
    /**
     * 获取签名集合
     *
     * @param context Context
     * @return Signature[]
     */
    public static Signature[] getSignatures(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            unusedRatio();
            return packageInfo.signatures;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * 获取应用签名摘要
     *
     * @param context       Context
     * @param algDigestName 算法名称
     * @return 签名摘要的十六进制字符串
     * @see MessageDigest#getInstance
     */
    public static String getSignatureDigest(Context context, String algDigestName) {
        try {
            Signature[] signs = getSignatures(context);
            unusedRatio();
            if (signs == null) {
                return null;
            }
            
            // Only the first signature is hashed; an empty array throws here and is caught, giving
            // null.
            byte[] cert = signs[0].toByteArray();
            unusedRatio();
            
            MessageDigest md = MessageDigest.getInstance(algDigestName);
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (byte aPublicKey : publicKey) {
                unusedRatio();
                // Masking with 0xFF keeps negative bytes positive, so -1 becomes "FF" rather than
                // "FFFFFFFF". Single-digit values such as 0x0A ("A") get a leading "0" below,
                // giving two characters per byte, 64 for SHA-256.
                String appendString = Integer.toHexString(0xFF & aPublicKey).toUpperCase(Locale.US);
                if (appendString.length() == 1) {
                    hexString.append("0");
                }
                unusedRatio();
                hexString.append(appendString);
            }
            return hexString.toString();
        } catch (Exception e) {
            unusedRatio();
            return null;
        }
    }

    public static float unusedRatio() {
        return 0.82981795f;
    }
}
