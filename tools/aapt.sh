#!/usr/bin/env bash
# Makes R and the compiled resources with Debian's aapt (aapt2): the app's src/main/res over
# the res/ of every AAR that the first stage unpacked into target/libs/aar. Writes the R
# classes to target/generated-sources/r, the resource table to target/aapt/resources.ap_,
# and the test_config.properties through which Robolectric reads the same resources.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$root/target/libs/aar
out=$root/target/aapt
gen=$root/target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out" "$gen"
mkdir -p "$out/res" "$out/flat" "$gen"

overlays=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -s "$dir/R.txt" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  [ -d "$dir/res" ] || continue
  # This aapt links against the framework of API 29: leave out what only newer platforms define.
  mkdir -p "$out/res/$name"
  for sub in "$dir"/res/*/; do
    [ -d "$sub" ] || continue
    case "$(basename "$sub")" in
      *-v3[0-9]|*-v3[0-9]-*) continue ;;
    esac
    cp -r "$sub" "$out/res/$name/"
  done
  grep -rlE 'name="android:lStar"' "$out/res/$name" \
    | xargs -r sed -i -E '/name="android:lStar"/d' || true
  # nor macros: each @macro/name becomes the value it stands for.
  macros=$(grep -rhE '<macro name=' "$out/res/$name" \
    | sed -E 's|.*<macro name="([^"]*)">([^<]*)</macro>.*|s#@macro/\1([<"])#\2\\1#g|' || true)
  if [ -n "$macros" ]; then
    grep -rlE '<macro name=|@macro/' "$out/res/$name" | xargs sed -i -E -e "$macros" -e '/<macro name=/d'
  fi
  aapt2 compile --dir "$out/res/$name" -o "$out/flat/$name.zip"
  overlays+=(-R "$out/flat/$name.zip")
done
aapt2 compile --dir "$root/src/main/res" -o "$out/flat/app.zip"
overlays+=(-R "$out/flat/app.zip")

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
# The packages the code takes R from besides com.kwai.kling: those it imports R from or names
# R in (com.kwai.valmedex.R.id.x), and those whose files use R without importing one.
own=(album.bridge.params app.bramevio app.ui.scale app.valmedex.asset app.valmedex.assets
  app.valmedex.color app.valmedex.omni app.valmedex.refer app.video.clip com.kwai.bridge.common
  com.kwai.component.homepage_interface.homeitemfragment com.kwai.valmedex
  com.velbeno.gifshow.album.viewbinder com.velbeno.gifshow.valmedex
  com.velbeno.gifshow.valmedex.assets.common com.velbeno.gifshow.valmedex.assets.detail
  com.velbeno.gifshow.valmedex.assets.detail.downloadpage com.velbeno.gifshow.valmedex.base.activity
  com.velbeno.gifshow.valmedex.base.component com.velbeno.gifshow.valmedex.create.zenrevel.component
  com.velbeno.gifshow.valmedex.feed com.velbeno.gifshow.valmedex.feed.comment
  com.velbeno.gifshow.valmedex.home.dialog.action com.velbeno.gifshow.valmedex.model
  com.velbeno.gifshow.valmedex.my com.velbeno.gifshow.valmedex.uicomponent
  com.velbeno.gifshow.valmedex.view com.velbeno.gifshow.widget com.veldavan.face loginres res
  resources unnamed valmedex valmedex.model)
# A package that has its own hand-written R keeps it.
extra=$(printf '%s\n' "${packages[@]}" "${own[@]}" | sort -u \
  | while read -r p; do [ -e "$root/src/main/java/${p//.//}/R.java" ] || echo "$p"; done | paste -sd:)
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  "${overlays[@]}" --auto-add-overlay --no-version-vectors \
  "${assets[@]}" \
  --java "$gen" --extra-packages "$extra" \
  -o "$out/resources.ap_"

# Each R repeats the whole table; its javadoc alone is two thirds of it.
find "$gen" -name R.java -exec sed -i -E '/^\s*\/\*\*/,/\*\//d' {} +
# android:lStar (0x01010647, API 31) was left out above, but AndroidX reads
# ColorStateListItem_android_lStar; the platform Robolectric runs defines it, so put it back.
find "$gen" -name R.java -exec sed -i -E \
  -e '/int\[\] ColorStateListItem=\{/{n;s/0x0101031f, /0x0101031f, 0x01010647, /}' \
  -e 's/(ColorStateListItem_lStar=)3;/\14;/' \
  -e 's/(ColorStateListItem_alpha=)2;/\13;\n    public static final int ColorStateListItem_android_lStar=2;/' {} +

config=$root/target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.kwai.kling
PROPS
