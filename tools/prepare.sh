#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml, antrun "prepare"), with the target folder as $1.
#  1. unpacks each AAR and puts its classes on the class path (target/classes; the test AARs'
#     into target/test-classes), ARouter's API jetified first;
#  2. makes the AARs' resources readable for Debian's aapt (three mechanical fixes, on copies);
#  3. runs aapt once: R for the app, every package the code names and every AAR package, and
#     target/resources.ap_ for Robolectric;
#  4. puts the jetified ARouter route processor and its jars in target/apt.
set -euo pipefail
T=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# The packages whose R the code names; they all get the same ids.
PACKAGES=com.solroro.core:com.solroro.common:com.solroro.libs:com.solroro.atta:com.solroro.res:com.solroro.db:com.custom.home:com.custom.news:com.caltalin.contract:com.hk.lorvirio:com.lib.hk:com.lordera.hkchart

jetify() { "$JAVA" -cp "$TOOLS_CP" tools/Jetify.java "$1" "$2"; }

rm -rf "$T/aar" "$T/apt"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/apt" "$T/generated-sources/r"
for kind in main test; do
  out=$T/classes; [ "$kind" = test ] && out=$T/test-classes
  for f in "$T/aars/$kind"/*.aar; do
    name=$(basename "$f" .aar)
    d=$T/aar/$name
    unzip -qo "$f" -d "$d"
    if [[ $name == arouter-api-* ]]; then
      jetify "$d/classes.jar" "$d/classes-jetified.jar"
      mv "$d/classes-jetified.jar" "$d/classes.jar"
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
    done
  done
done

# Debian's aapt (API 29) reads the AARs' resources after three fixes.
res_args=()
extra=$PACKAGES
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] || continue
  [ -n "$(ls -A "$d/res")" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  extra=$extra:$pkg
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"

# The route processor, jetified, with its own jars beside it.
IFS=: read -ra cp <<< "$TOOLS_CP"
for jar in "${cp[@]}"; do
  case $(basename "$jar") in
    arouter-compiler-*) jetify "$jar" "$T/arouter-compiler.jar"; unzip -qo "$T/arouter-compiler.jar" -d "$T/apt" ;;
    arouter-annotation-*|javapoet-*|commons-lang3-*|commons-collections4-*|fastjson-*) unzip -qo "$jar" -d "$T/apt" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ] ;;
  esac
done
