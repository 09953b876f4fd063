package app.device;

/**
 * The key of the OAID blacklist (asset wl.dat) is not part of the code, and the list stays
 * encrypted: nothing is decrypted here, so no entry ever matches and checkBlacklist goes on to its
 * character check.
 */
public class RsaDecryptor {

    public static String decryptWithPrivateKey(byte[] data, String privateKey) {
        return null;
    }
}
