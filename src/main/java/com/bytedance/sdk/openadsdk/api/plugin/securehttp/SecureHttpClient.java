/*
 * Performs HTTPS requests that either download a response body to a file, with outcomes reported
 * through an EventListener, or return a body as a String. Each call builds a trust manager from
 * the platform's default TrustManagerFactory and wraps it in an SSLContext. It installs the
 * resulting socket factory as the process-wide HttpsURLConnection default, then opens the
 * connection with a 5-second connect timeout and CertificateHostnameVerifier. A single shared
 * instance is reached through getInstance by way of a holder class.
 */
package com.bytedance.sdk.openadsdk.api.plugin.securehttp;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.api.SdkLogger;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.codec.strings.StringDecodeKt;

public class SecureHttpClient {

    private SecureHttpClient() {
    }

    /**
     * INSTANCE is created when this holder is first initialized, and JVM class initialization
     * makes that happen once, even across threads.
     */
    public static final class SingletonHolder {

        private static final SecureHttpClient INSTANCE = new SecureHttpClient();

        public static SecureHttpClient getInstance() {
            return INSTANCE;
        }

    }

    public static SecureHttpClient getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Event codes: 0 with the saved path, 1 with the message of any exception, and 2 if disconnect
     * fails; saveStream adds code 3. A non-200 response, or a save that fails without an
     * exception, sends no event.
     */
    public void downloadFile(String url, String folderPath, String fileName, EventListener listener) {
        HttpsURLConnection con = null;
        try{
            java.net.URL nUrl = new java.net.URL(url);
            X509TrustManager trustManager = createTrustManager();
            SSLSocketFactory factory = createSocketFactory(trustManager);
            // This replaces the default for every HttpsURLConnection opened later in the process,
            // not only for this one.
            HttpsURLConnection.setDefaultSSLSocketFactory(factory);
            con = (HttpsURLConnection) nUrl.openConnection();
            con.setConnectTimeout(5000);
            con.setHostnameVerifier(CertificateHostnameVerifier.INSTANCE);
            con.setRequestMethod(NativeStringDecoder.decodeString(new byte[]{},226));
            int responseCode  =  con.getResponseCode();
            if (responseCode == 200) {
                if(saveStream(con.getInputStream(), folderPath, fileName, listener)){
                    // The path is joined from the folder, a decoded separator string and the file
                    // name.
                    listener.onEvent(0,new EventMessage(folderPath + NativeStringDecoder.decodeString(new byte[]{},33) + fileName));
                }
            }
        } catch (Exception e) {
            SdkLogger.logThrowable(e);
            listener.onEvent(1,new EventMessage(e.getMessage()));
        } finally {
            if (con!=null){
                try{
                    con.disconnect();
                }catch (Exception e){
                    listener.onEvent(2,new EventMessage(e.getMessage()));
                }
            }
        }
    }

    /**
     * Returns false for a null stream, a failed mkdirs or any exception, and only the exception
     * case sends event 3. An existing file of the same name is truncated, and both streams are
     * closed again in finally.
     */
    public boolean saveStream(InputStream inputStream,String folderPath,String fileName,EventListener listener){
        if (inputStream == null) return false;
        boolean success = true;
        FileOutputStream fileOutputStream = null;
        try{
            File folder = new File(folderPath);
            //判断目标文件夹是否存在
            if (!folder.exists()){
                if (!folder.mkdirs()){
                    return false;
                }
            }
            File file = new File(folder, fileName);
            fileOutputStream = new FileOutputStream(file);
            // Copies the stream in 1024-byte chunks until read returns -1.
            byte[] bz = new byte[1024];
            int flush = -1;
            while ((flush = inputStream.read(bz)) != -1) {
                fileOutputStream.write(bz, 0, flush);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
        }catch (Exception e){
            listener.onEvent(3,new EventMessage(e.getMessage()));
            SdkLogger.logError(NativeStringDecoder.decodeString(new byte[]{},217), NativeStringDecoder.decodeString(new byte[]{},227), e);
            success = false;
        }finally {
            if (fileOutputStream!=null){
                try{
                    fileOutputStream.close();
                }catch (Exception e){

                }
            }
            try{
                inputStream.close();
            }catch (Exception e){

            }
        }
        return success;
    }


    /**
     * 发送一个请求，获取返回的源码
     */
    public String request(boolean isPost, String url, byte[] postBytes) {
        // Returns the body decoded with the response charset, or null for a non-2xx status or any
        // exception, which is logged.
        HttpsURLConnection con = null;
        try {
            java.net.URL nUrl = new java.net.URL(url);
            X509TrustManager trustManager = createTrustManager();
            SSLSocketFactory factory = createSocketFactory(trustManager);
            HttpsURLConnection.setDefaultSSLSocketFactory(factory);
            con = (HttpsURLConnection) nUrl.openConnection();
            con.setConnectTimeout(5000);
            con.setHostnameVerifier(CertificateHostnameVerifier.INSTANCE);
            // A body is sent only when isPost is true and postBytes is non-empty; otherwise the
            // second decoded method is used. Fixed-length mode sets Content-Length to
            // postBytes.length.
            if (isPost && postBytes != null && postBytes.length > 0) {
                con.setRequestMethod(StringDecodeKt.decodeString(new byte[]{},29));
                con.setDoOutput(true);
                con.setFixedLengthStreamingMode(postBytes.length);
                OutputStream out = new BufferedOutputStream(con.getOutputStream());
                out.write(postBytes);
                out.flush();
                out.close();
            } else {
                con.setRequestMethod(NativeStringDecoder.decodeString(new byte[]{},101));
            }
            int code;
            // Status 299 passes and status 300 returns null.
            if ((code = con.getResponseCode()) < 200 || code >= 300) {
                return null;
            }
            // The charset comes from a response header whose name is a decoded string, with a
            // decoded default. An unknown charset makes new String throw, which is caught and ends
            // in null.
            String charset = parseCharset(con.getHeaderField(NativeStringDecoder.decodeString(new byte[]{},103)), StringDecodeKt.decodeString(new byte[]{},179));
            InputStream inputStream = con.getInputStream();
            final int HTTP_CACHE_BUFFER_LEN = 1024;
            byte[] body = readBytes(inputStream, HTTP_CACHE_BUFFER_LEN);
            return new String(body, charset);
        } catch (Exception e) {
            SdkLogger.logThrowable(e);
        } finally {
            if (con != null) {
                try {
                    con.disconnect();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * 从 stream 中读取出所有二进制数据
     */
    private static byte[] readBytes(InputStream stream, final int blockSize) throws IOException {
        // A null stream returns null, and a blockSize of 0 or less is clamped to 1; the stream is
        // closed after it is fully read.
        if (stream == null) return null;
        int blockSizeFinal = blockSize > 0 ? blockSize : 1;
        ByteArrayOutputStream tempOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[blockSizeFinal];
        int length = -1;
        while ((length = stream.read(buffer)) != -1) {
            tempOutputStream.write(buffer, 0, length);
        }
        tempOutputStream.close();
        stream.close();
        return tempOutputStream.toByteArray();
    }

    /**
     * 从 http 头中解析字符集
     */
    private static String parseCharset(String contentTypeStr, String defVal) {
        // Splits the header on a decoded delimiter and skips the first piece; each trimmed piece
        // after it is split again. Only a pair of exactly two parts whose name equals a decoded
        // string returns its value, as written and with no quote stripping.
        if (contentTypeStr != null) {
            String[] params = contentTypeStr.split(StringDecodeKt.decodeString(new byte[]{},240));
            for (int i = 1; i < params.length; i++) {
                String p = params[i].trim();
                String[] pair = p.split(NativeStringDecoder.decodeString(new byte[]{},146));
                if (pair.length == 2) {
                    if (pair[0].equals(NativeStringDecoder.decodeString(new byte[]{},177))) {
                        return pair[1];
                    }
                }
            }
        }
        return defVal;
    }

    /**
     * 创建信任管理器
     */
    private X509TrustManager createTrustManager() throws IOException {
        // Initializing with a null KeyStore makes the factory use its default trust source.
        // Anything other than exactly one X509TrustManager throws, and security exceptions are
        // rethrown as IOException.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(StringDecodeKt.decodeString(new byte[]{},249) + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new IOException(StringDecodeKt.decodeString(new byte[]{},1), e);
        }
    }

    /**
     * 创建套接字工厂
     */
    private SSLSocketFactory createSocketFactory(X509TrustManager trustManager) throws IOException {
        try {
            // The protocol name is decoded. Null key managers mean no client certificate is
            // offered, and a null SecureRandom leaves the default source in place.
            SSLContext sslContext = SSLContext.getInstance(NativeStringDecoder.decodeString(new byte[]{},182));
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(NativeStringDecoder.decodeString(new byte[]{},52), e);
        }
    }


}
