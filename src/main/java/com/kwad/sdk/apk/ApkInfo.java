/*
 * Holds the description of one installable package as a response model. Its identity is the
 * package name, app name and version. equals compares those three through StringUtil.isEquals, and
 * hashCode builds its string from the same three. isValid checks the fields needed to fetch and
 * name the package, and toString writes every field into one labelled line.
 */
package com.kwad.sdk.apk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.StringUtil;
import com.natives.codec.strings.NativeStringDecoder;

@KsJson
public class ApkInfo extends ResponseModel {

    public String fileName;
    public String md5;
    public long fileSize;
    public String packageUrl;
    public String packageName;
    public String version;
    public String appName;
    public boolean silentInstall;
    public int loadType;
    public int packageType;

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes instead of using instanceof means a subclass instance never equals a
        // plain ApkInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ApkInfo apkInfo = (ApkInfo) obj;
        // Only these three fields decide equality. Records that differ in fileName, md5, fileSize,
        // packageUrl or the flags still compare equal, so any change to this set must be made in
        // hashCode too.
        return StringUtil.isEquals(packageName, apkInfo.packageName) && StringUtil.isEquals(appName, apkInfo.appName)
                && StringUtil.isEquals(version, apkInfo.version);
    }

    @Override
    public int hashCode() {
        // Joins packageName, a separator, appName, a separator and version, then hashes the
        // result. A null field is appended as the text "null", as StringBuilder does.
        StringBuilder s = new StringBuilder();
        s.append(packageName);
        s.append(StringDecodeKt.decodeString(new byte[] { }, 66));
        s.append(appName);
        s.append(StringDecodeKt.decodeString(new byte[] { }, 236));
        s.append(version);
        // Falls back to the identity hash when the joined text is empty.
        if (TextUtils.isEmpty(s.toString())) {
            return super.hashCode();
        }
        return s.toString().hashCode();
    }

    /**
     * A record counts as usable only when package name, download URL, version and file name are
     * all non-null and non-empty. md5, size and app name are not required.
     */
    public final boolean isValid() {
        return !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(packageUrl)
                && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(fileName);
    }

    /**
     * 输出app信息
     */
    @NonNull
    @Override
    public String toString() {
        // Each field follows its label. String fields are closed with a quote, while fileSize,
        // loadType and packageType are appended without one.
        final StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[] { }, 31));
        sb.append(packageName);
        sb.append('\'');
        sb.append(StringDecodeKt.decodeString(new byte[] { }, 127));
        sb.append(fileName);
        sb.append('\'');
        sb.append(NativeStringDecoder.decodeString(new byte[] { }, 234));
        sb.append(md5);
        sb.append('\'');
        sb.append(NativeStringDecoder.decodeString(new byte[] { }, 81));
        sb.append(fileSize);
        sb.append(StringDecodeKt.decodeString(new byte[] { }, 149));
        sb.append(packageUrl);
        sb.append('\'');
        sb.append(NativeStringDecoder.decodeString(new byte[] { }, 83));
        sb.append(version);
        sb.append('\'');
        sb.append(StringDecodeKt.decodeString(new byte[] { }, 176));
        sb.append(appName);
        sb.append('\'');
        sb.append(NativeStringDecoder.decodeString(new byte[] { }, 147));
        sb.append(loadType);
        sb.append(NativeStringDecoder.decodeString(new byte[] { }, 4));
        sb.append(packageType);
        sb.append(NativeStringDecoder.decodeString(new byte[] { }, 228));
        return CommonUtils.appendAndBuild(sb, silentInstall, '}');
    }
}
