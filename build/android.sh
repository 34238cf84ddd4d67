#!/usr/bin/env bash
# Unpacks the AndroidX, Material, Volley, Picasso and Glide AARs that Maven copied to target/aars:
# their classes go to target/classes (androidx.test:monitor to target/test-classes), their res/
# is linked with the app's by Debian's aapt, which writes R for the app and for each library.
set -e
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
pkgs=com.applovin.mediation
res=""
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  dest=$T/classes; case $n in monitor-*) dest=$T/test-classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest"
  done
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -d "$d/res" ] && [ "$n" != "${n#monitor-}" ] || { [ -d "$d/res" ] && res="$res -S $d/res"; }
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res $res -A src/main/assets -I "$FRAMEWORK" \
  -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
