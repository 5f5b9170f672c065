#!/bin/bash
# Makes R (for the app's packages and each AAR's package) and the packaged resources
# (target/resources.ap_, which the tests hand to Robolectric) with Debian's aapt.
# $1: the project root, $2: the app module's target folder.
set -e
root="$1"; out="$2"
framework=/usr/share/android-framework-res/framework-res.apk
# The packages under which the code imports the app's R: one set of resources for them all.
pkgs="com.host.app:com.app.client:com.qhx.app:com.app.main:com.client.app:com.sample.app:com.kwad.sdk:com.baidu.mobads.proxy:com.adapp.sdk:com.adapp.host"
res=(-S "$root/src/main/res")
for d in "$root"/libs/target/aar/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$out/generated-sources/r" --extra-packages "$pkgs" \
  -F "$out/resources.ap_"
mkdir -p "$out/generated-test-resources/com/android/tools"
echo "android_resource_apk=$out/resources.ap_" > "$out/generated-test-resources/com/android/tools/test_config.properties"
