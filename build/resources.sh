#!/usr/bin/env bash
# Builds the Android resources with Debian's aapt (run by Maven at generate-sources):
# rewrites each library AAR's res/ into a form aapt takes, packages them with the app's res
# against framework-res.apk, keeps aapt's R for the libraries only (the app's, RecyclerView's
# and BlurView's R.java are the project's own), unpacks every AAR's classes into the class
# output (Maven puts no AAR on a class path) and points Robolectric at the compiled resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
rm -rf "$T/libres" "$T/generated-sources/r"
mkdir -p "$T/libres" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
resargs=()
pkgs=()
for a in "$T"/aars/*.aar; do
  name=$(basename "$a" .aar)
  d="$T/aar/$name"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$a" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != androidx.recyclerview ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/libres/$name"
    find "$T/libres/$name" -path '*/values*/*.xml' -exec perl -0pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<macro\b[^>]*\/>//g; s/<macro\b.*?<\/macro>//gs;
      s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g;
      s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;' {} +
    find "$T/libres/$name" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    resargs+=(-S "$T/libres/$name")
  fi
done
# The app's res, with public.xml pinning the values that the project's R.java files hold.
rm -rf "$T/res" && cp -r src/main/res "$T/res"
python3 build/public.py "$T/res" src/main/java/com/dranorio/ultdroid/R.java \
  src/main/java/androidx/recyclerview/R.java src/main/java/com/eightbitlab/blurview/R.java
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S "$T/res" \
  "${resargs[@]}" "${assets[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/app.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm -f "$T"/generated-sources/r/com/dranorio/ultdroid/R.java \
  "$T"/generated-sources/r/androidx/recyclerview/R.java \
  "$T"/generated-sources/r/com/eightbitlab/blurview/R.java
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/app.ap_
android_custom_package=com.dranorio.ultdroid
PROPS
