/*
 * Reports the device CPU ABI from Build, and the value on the first line of /proc/cpuinfo.
 */
package app.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

public class CpuUtils {

    public static String getCpuAbi() {
        // CPU_ABI covers releases before Lollipop; from Lollipop on, the first entry of
        // SUPPORTED_ABIS is the most preferred ABI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return Build.CPU_ABI;
        } else {
            return Build.SUPPORTED_ABIS[0];
        }
    }

    static public String readCpuInfo() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"), 8192);
            // Splits once at the first colon followed by whitespace, so "key\t: a:b" gives "a:b"
            // with later colons kept. An empty file makes readLine return null and the split
            // throw, which the catch turns into a null result.
            String[] array = reader.readLine().split(":\\s+", 2);
            if (array.length > 1) {
                return array[1];
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                reader.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
