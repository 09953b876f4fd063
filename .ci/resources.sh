#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes where javac, surefire and
# exec:java see them, and runs Debian's aapt once over the app's, the stand-ins' and the AARs' res:
# every R class (all with the same ids) and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
      unzip -qo "$aar" -d "$dir"
      # aapt 1 takes neither aapt2's <id name=""/> nor the API 31 attribute android:lStar
      if [ -d "$dir/res" ]; then
        { grep -rlE '<id name=|android:lStar|format="[a-z]+" name="android:' "$dir/res" || true; } | while read -r f; do
          sed -i -E 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g;
                     s#<attr name="android:lStar" ?/>#<attr name="android_lStar" format="float"/>#g;
                     s#<attr format="[a-z|]+" name="(android:[^"]+)"#<attr name="\1"#g' "$f"
        done
      fi
    fi
    stamp=$dest/.aar-$(basename "$dir")
    if [ ! -e "$stamp" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] || continue
        unzip -qo "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
      done
      touch "$stamp"
    fi
  done
done

# R classes: the app package (from the manifest), every other package whose R the code reads, and
# the AARs' own packages; never the packages that hold their own R.java or R$*.java in src/main/java.
OWN=" androidx.arch.core androidx.cursoradapter androidx.documentfile androidx.interpolator
 androidx.lifecycle.livedata androidx.lifecycle.livedata.core androidx.lifecycle.process
 androidx.lifecycle.service androidx.lifecycle.viewmodel.savedstate androidx.localbroadcastmanager
 androidx.print vip.qqf.system lorvotor.xoogjpiakb4.xxwdnajhqp9 com.elmetix.enjoybao "
CODE="androidx.core androidx.fragment androidx.media app app.client.main app.common.sdk
 app.dialer.main app.main app.reward app.reward.checkin app.reward.main app.ringtone.dialer
 app.sdk.base app.sdk.core clib.core.common client.main.core com.adhost.app com.ads.sdk
 com.adsdk.core com.adsdk.library com.anythink.nativead com.anythink.sdk.china
 com.anythink.sdk.core com.baidu.mobads.proxy com.callshow.dialer com.dialer.app
 com.huawei.hms.base.ui com.huawei.updatesdk com.kwad.sdk com.mbridge.msdk
 com.mbridge.msdk.banner com.mbridge.msdk.nativex com.mbridge.msdk.reward com.mbridge.msdk.video
 com.qq.e com.umeng.message.push launcher.app.base org.android.agoo.huawei sdk.component.lib
 sdk.core.main sdk.module.base vip.qqf.common"
AARPKGS=$(for m in $T/aar/main/*/AndroidManifest.xml; do
  grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2; done)
OWN=" $(echo $OWN) "
PKGS=""
for p in $CODE $AARPKGS; do
  case "$OWN$PKGS " in *" $p "*) ;; *) PKGS="$PKGS $p" ;; esac
done

RES=(-S src/main/res -S stubs/res)
for d in $(ls -d $T/aar/main/*/res 2>/dev/null | sort); do RES+=(-S "$d"); done

mkdir -p $T/generated-sources/r
stamp=$T/resources.stamp
if [ ! -e $stamp ] || [ -n "$(find src/main/res stubs/res src/main/assets src/main/AndroidManifest.xml $T/aar -newer $stamp -print -quit 2>/dev/null)" ]; then
  rm -rf $T/generated-sources/r/*
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${RES[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) --extra-packages "$(echo $PKGS | tr ' ' ':')" \
    -J $T/generated-sources/r -F $T/resources.ap_
  touch $stamp
fi

# Robolectric reads this from the test class path
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.elmetix.enjoybao
PROPS
