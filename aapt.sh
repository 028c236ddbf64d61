#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied to target/aar: unpacks each, puts its
# classes into target/classes and links the app's and the AARs' resources with Debian's aapt,
# making R for every package and target/resources.ap_ for Robolectric.
set -eu
t=target
res=() packages=()
mkdir -p "$t/classes" "$t/generated-sources/r"
for file in "$t"/aar/*.aar; do
  aar="${file%.aar}"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$t/classes"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  [ -d "$aar/res" ] || continue
  # aapt v1 rejects <id name="x"/>
  grep -rl '<id name=' "$aar/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
  res+=(-S "$aar/res")
done
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
