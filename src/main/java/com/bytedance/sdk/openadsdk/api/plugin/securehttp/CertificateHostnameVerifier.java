/*
 * Checks during TLS that a hostname matches the server's leaf certificate. verify takes the first
 * peer certificate, and verifyCertificate picks a path with a whole-string regex. Hosts matching
 * the IP pattern are compared case-insensitively against SAN entries of type 7. Other hosts are
 * matched against SAN entries of type 2, and against a subject value only when there are none.
 * matchesHostname does the DNS comparison with trailing-dot normalization and a single
 * leading-wildcard rule, and the class keeps no mutable state.
 */
package com.bytedance.sdk.openadsdk.api.plugin.securehttp;

import com.natives.codec.strings.NativeStringDecoder;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

import app.codec.strings.StringDecodeKt;

/**
 * 证书主机名校验器。
 * <p>
 * 本实现将校验顺序与规则固定如下：优先 SAN(DNS)；若 SAN(DNS) 为空，再回退到 Subject 中的名称。
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {

    /**
     * 单例实例。
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * IP 地址字面量识别（用于区分 DNS 与 IP 的校验路径）。
     */
    private static final Pattern IP_ADDRESS_PATTERN = Pattern.compile(StringDecodeKt.decodeString(new byte[]{}, 163));

    /**
     * 构造函数（私有化）。
     */
    private CertificateHostnameVerifier() {
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // 1)取对端证书（服务端证书链的第一个）
            // 2)按照“SAN(DNS) -> Subject 回退”的顺序校验主机名
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            return verifyCertificate(hostname, certificate);
        } catch (SSLException e) {
            // An SSLException rejects the host instead of propagating; this includes the
            // peer-unverified case where no certificates are available.
            return false;
        }
    }

    /**
     * 对证书进行主机名校验（DNS/IP 分别走不同的 SAN 规则）。
     */
    private boolean verifyCertificate(String hostname, X509Certificate certificate) {
        // DNS 走 SAN(DNS) + Subject 回退；IP 走 SAN(IP)。
        return isIpAddress(hostname)
                ? verifyIpAddress(hostname, certificate)
                : verifyFromSubject(hostname, certificate);
    }

    /**
     * DNS 校验：优先 SAN(DNS)；仅当 SAN(DNS) 完全缺失时回退到 Subject 中的名称。
     */
    private boolean verifyFromSubject(String hostname, X509Certificate certificate) {
        // The host is lowercased with Locale.US so the result does not depend on the device
        // locale; the pattern is lowercased later, inside matchesHostname.
        String lowerCase = hostname.toLowerCase(Locale.US);

        List<String> subjectAltNames = getSubjectAltNames(certificate, 2);
        int size = subjectAltNames.size(); // 仅使用 SAN(DNS) 做主机名匹配。
        // desensitize is the loop index. After the loop it equals size, so the zero test below is
        // true only when the SAN(DNS) list was empty.
        int desensitize = 0;
        while (desensitize < size) {
            if (matchesHostname(lowerCase, subjectAltNames.get(desensitize))) {
                return true;
            }
            desensitize++;
            // SAN(DNS) 已存在但未命中：严格以 SAN 为准，不再回退到 Subject。
        }

        if (desensitize == 0) {
            // SAN(DNS) 完全缺失：回退到 Subject 中的名称。
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            String subjectName = new DnParser(subjectX500Principal).findValue(NativeStringDecoder.decodeString(new byte[]{}, 16));
            // When the subject yields no value, the method falls through to false.
            if (subjectName != null) {
                return matchesHostname(lowerCase, subjectName);
            }
        }
        return false;
    }

    /**
     * IP 校验：仅使用 SAN(IP)。
     */
    private boolean verifyIpAddress(String hostname, X509Certificate certificate) {
        List<String> subjectAltNames = getSubjectAltNames(certificate, 7); // 2 = dnsName, 7 = iPAddress
        int size = subjectAltNames.size();
        for (int i = 0; i < size; i++) {
            // This is a plain case-insensitive string comparison with no address normalization.
            // For example, "::1" and "0:0:0:0:0:0:0:1" are different strings and do not match.
            if (hostname.equalsIgnoreCase(subjectAltNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断 Host 是否为 IP 地址字面量。
     */
    private static boolean isIpAddress(String hostname) {
        // matches() requires the whole hostname to fit the pattern, not just a substring of it.
        return IP_ADDRESS_PATTERN.matcher(hostname).matches();
    }

    /**
     * 获取证书 SAN 中指定类型的名称（类型见 {@code java.security.cert.X509Certificate#getSubjectAlternativeNames()}）。
     */
    private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        // 只返回指定 type（例如 2=DNS、7=IP）的 SAN 条目，忽略其他类型。
        List<String> result = new ArrayList<>();
        try {
            // Each element is a list whose first item is an Integer type and whose second is the
            // value; for types 2 and 7 the value is a String.
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                // 证书不含 SAN 时返回空列表
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                List<?> entry = (List<?>) subjectAltName;
                // Malformed entries that are null or have fewer than two items are skipped instead
                // of failing the whole lookup.
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null || altNameType != type) {
                    continue;
                }
                String altName = (String) entry.get(1);
                if (altName != null) {
                    result.add(altName);
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            // A parse failure is treated like a certificate with no SAN. On the DNS path that
            // empty list triggers the subject fallback.
            return Collections.emptyList();
        }
    }

    /**
     * 主机名匹配逻辑（仅用于 DNS 名称）。
     *
     * 规则说明：
     * <ul>
     *   <li>host 与 pattern 按需在末尾补 "."，以绝对域名形式比较。</li>
     *   <li>通配符 '*' 只允许出现在 pattern 的首位，且只匹配 host 最左侧的一级标签。</li>
     * </ul>
     */
    private boolean matchesHostname(String host, String pattern) {
        // 仅按 DNS 规则处理；IP 不走此分支。 Basic sanity checks
        if (host == null || host.length() == 0 || host.startsWith(StringDecodeKt.decodeString(new byte[]{}, 214)) || host.endsWith(NativeStringDecoder.decodeString(new byte[]{}, 178))) {
            // 主机名非法：拒绝
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(StringDecodeKt.decodeString(new byte[]{}, 219)) || pattern.endsWith(NativeStringDecoder.decodeString(new byte[]{64, 110}, 39))) {
            // 证书模式非法：拒绝
            return false;
        }
        /*
         * 按需在 host 与 pattern 末尾补 "."（先 host 再 pattern），使两侧均为绝对域名。
         */
        if (!host.endsWith(NativeStringDecoder.decodeString(new byte[]{-24}, 27))) {
            host += ".";
        }
        if (!pattern.endsWith(NativeStringDecoder.decodeString(new byte[]{-68}, 217))) {
            pattern += ".";
        }
        // The pattern is lowercased only after the trailing dot is added. The host needs no
        // lowercasing here because the DNS caller already lowercased it.
        pattern = pattern.toLowerCase(Locale.US);
        // 模式中不含该字符串时，要求 host 与 pattern 完全相等。
        if (!pattern.contains(StringDecodeKt.decodeString(new byte[]{}, 113))) {
            return host.equals(pattern);
        }

        // '*' 只允许出现在首位。
        if (!pattern.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 215)) || pattern.indexOf('*', 1) != -1) {
            return false;
        }

        // Because the pattern still includes '*', this guarantees the wildcard covers at least one
        // host character.
        if (host.length() < pattern.length()) {
            return false;
        }

        if (StringDecodeKt.decodeString(new byte[]{}, 65).equals(pattern)) {
            return false;
        }

        // Drops the leading wildcard character, turning "*.example.com." into ".example.com.".
        String toMatch = pattern.substring(1);
        if (!host.endsWith(toMatch)) {
            return false;
        }
        // desensitize is the length of the host prefix covered by the wildcard. For example, host
        // "a.example.com." against ".example.com." gives prefix "a", length 1.
        int desensitize = host.length() - toMatch.length();
        // The match succeeds only if the covered prefix contains no dot, so the wildcard spans one
        // label. Prefix "a" has no dot and passes, while host "b.a.example.com." leaves prefix
        // "b.a" and fails.
        return desensitize <= 0 || host.lastIndexOf('.', desensitize - 1) == -1;
    }
}
