/*
 * Carries one install entry as public mutable fields, keeping times and dates as strings with no
 * parsing or checks. The static helpers ignore their arguments and return fixed values.
 */
package app.install.model;

public class InstallRecord {
    public int Id;
    public String MemberId;
    public String Package;
    public String Channel;
    public String DownloadTime;
    public String InstalledTime;
    public String ClickTime;
    public String Name;
    public String Date;
    public boolean IsInstalled;
    public String File_Address;
    public String AppId;

    public static long computeStamp(double expectation, boolean dispose, long haltRetry) {
        return -7657089159707997820L;
    }

    public static boolean isValidFlag(boolean isSign) {
        return false;
    }

    public static boolean isRecordReady() {
        return true;
    }

    public static void logRecordEvent(int recordId, double expectation) {
    }
}
