/*
 * Checks whether hosts answer the system ping command and reports reachable ones to a callback on
 * the main thread. getInstance creates the shared singleton together with a static thread pool.
 * obtainPreferredLine hands each address to filterIPList, which queues a task that strips any URL
 * scheme with dealHost, runs pingIpSuccess and posts the result through mHandler. pingIpSuccess
 * launches ping, drains its output and lets waitFor turn the exit code into true only for code 0,
 * while ping runs the same check synchronously for one URL.
 */
package com.dralato.release.boxlibrary.sdk.networkRoute;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 判断请求的ip是否可达，ping 联通后就返回该线路
 */
public class CheckHostApi {

    public static final String TAG = "-----CheckHostApi-----";
    public static volatile CheckHostApi instance;
    /**
     * Bound to the main looper, so getHost calls made from pool tasks run on the UI thread.
     */
    public static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until getInstance runs; if only the public constructor is used, filterIPList
     * reports every address as failed.
     */
    public static ThreadPoolExecutor threadPoolExecutor;

    public CheckHostApi() {
    }

    /**
     * 执行 ping 命令，退出码为 0 时认为该 host 可达
     *
     * @param ip
     * @param count          ping的次数
     * @param ipConnTimeout  传给 ping -w 的超时时间，同时作为等待进程结束的时长
     * @return
     */
    private boolean pingIpSuccess(String ip, int count, int ipConnTimeout) {

        // A host starting with "-" would be read by ping as an option, and a null host, as from a
        // URL without a host part, has nothing to ping.
        if (ip == null || ip.startsWith("-")) {
            return false;
        }
        Runtime runtime = Runtime.getRuntime();
        // An argument array makes exec run ping without a shell, so the host stays a single
        // argument; count 4 and timeout 7 give ping -c 4 -w 7 host.
        String[] cmd = {"ping", "-c", String.valueOf(count), "-w", String.valueOf(ipConnTimeout), ip};

        Process p = null;
        try {
            p = runtime.exec(cmd);
            if (p == null) {
                return false;
            }
            BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
            try {
                String line;
                // Output is read to the end before waiting, so ping cannot stall on a full pipe;
                // each line is logged Base64-encoded.
                while ((line = br.readLine()) != null) {
                    Log.e(TAG, "输出内容 = " + Base64Util.encode(line));
                }
            } finally {
                br.close();
            }
            boolean connSuccess = waitFor(p, ipConnTimeout, TimeUnit.MILLISECONDS);
            return connSuccess;
        } catch (IOException e) {
            if (p != null) {
                p.exitValue();
            }
            Log.e(TAG, e.toString());
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            if (p != null) {
                p.exitValue();
            }
            e.printStackTrace();
            Log.e(TAG, e.toString());
            return false;
        } catch (Exception e) {
            if (p != null) {
                p.exitValue();
            }
            e.printStackTrace();
            Log.e(TAG, e.toString());
            return false;
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
    }

    /**
     * Pings the host of a URL such as "http://portal.example"; blocks up to the timeout, so call it
     * off the UI thread.
     */
    public boolean ping(String url, int count, int ipConnTimeout) {
        return pingIpSuccess(android.net.Uri.parse(url).getHost(), count, ipConnTimeout);
    }

    /**
     * Synchronized on the instance, so pool threads reach the exit wait one at a time. It returns
     * the first completed wait's result, true only for exit code 0; if the wait throws
     * IllegalThreadStateException it sleeps at most 100 ms and retries until the timeout, in
     * nanoseconds, runs out, then returns false.
     */
    private synchronized boolean waitFor(Process p, long timeout, TimeUnit unit)
            throws InterruptedException {
        long startTime = System.nanoTime();
        long rem = unit.toNanos(timeout);

        do {
            try {
                int code = p.waitFor();
                Log.e(TAG, "请求的code = " + code);
                return code == 0;
            } catch (IllegalThreadStateException ex) {
                Log.e(TAG, "请求异常 = " + ex.toString());
                if (rem > 0) {
                    Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(rem) + 1, 100));
                }
            }
            p.exitValue();
            rem = unit.toNanos(timeout) - (System.nanoTime() - startTime);
        } while (rem > 0);
        return false;
    }

    /**
     * Only the last index is marked isEnd. Tasks run in parallel, so getHost may fire once per
     * reachable address in any order, plus once for the last address even when it fails; an empty
     * array gives no callback, and a null array gives getHost("", -1, false) on the calling
     * thread.
     */
    public void obtainPreferredLine(final String[] ipArray, final HostCallback hostCallback) {
        try {
            int size = ipArray.length;
            for (int i = 0; i < size; i++) {
                final String ip = ipArray[i];
                final int index = i;
                boolean isEnd = false;
                if (i == size - 1) {
                    isEnd = true;
                }
                filterIPList(ip, index, isEnd, hostCallback);
            }
        } catch (Exception e) {
            Log.e(TAG, "线程池执行错误 =" + e.toString());
            hostCallback.getHost("", -1, false);
        }
    }

    /**
     * 检验IP是否通信
     */
    private void filterIPList(final String ip, final int index, final boolean isEnd, final HostCallback hostCallback) {
        try {
            if (threadPoolExecutor == null) {
                hostCallback.getHost("", index, false);
                return;
            }
            threadPoolExecutor.execute(new Runnable() {
                public void run() {
                    final String host = dealHost(ip);
                    final boolean isSuccess = pingIpSuccess(host, 4, 7);
                    if (isSuccess || isEnd) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                hostCallback.getHost(ip, index, isSuccess);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, ip + "线程池执行错误 =" + e.toString());
            // Reached when execute rejects the task, such as when 50 threads are busy and the
            // queue is full; this report runs on the caller's thread, not through mHandler.
            hostCallback.getHost(ip, index, false);
        }
    }

    private String dealHost(String host) {
        String endStr;
        String host0 = host;
        if (host0.contains("http://")) {
            String[] hostArray = host0.split("http://");
            endStr = hostArray[1];
            int startIndex = endStr.indexOf("\"");
            host0 = startIndex >= 0 ? endStr.substring(0, startIndex) : endStr;
        } else if (host0.contains("https://")) {
            String[] hostArray = host0.split("https://");
            endStr = hostArray[1];
            int startIndex = endStr.indexOf("\"");
            host0 = startIndex >= 0 ? endStr.substring(0, startIndex) : endStr;
        }
        return host0;
    }

    public static CheckHostApi getInstance() {
        if (instance == null) {
            synchronized (CheckHostApi.class) {
                if (instance == null) {
                    // Core 3, maximum 50 threads, idle extras end after 5 seconds, queue of 3:
                    // with 10 tasks at once, 3 start on core threads, 3 wait in the queue and 4
                    // more threads are added.
                    int cpuNum = 3;
                    threadPoolExecutor = new ThreadPoolExecutor(cpuNum, 50, 5, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(cpuNum));
                    instance = new CheckHostApi();
                }
            }
        }
        return instance;
    }
}
