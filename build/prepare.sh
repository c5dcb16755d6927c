#!/usr/bin/env bash
# Non-Maven build steps, run by exec-maven-plugin in generate-sources (after the AARs are unpacked).
# Usage: prepare.sh BASEDIR TARGET APP_PACKAGE APP_SRC SOURCES_LIST
set -euo pipefail
base=$1 target=$2 pkg=$3 appsrc=$4 list=$5
aar=$target/aar
fwres=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fwres" ] || { echo "prepare.sh: needs apt-get install aapt android-framework-res" >&2; exit 1; }
shopt -s nullglob globstar

# 1. the selected sources (build/sources.txt: paths or globs under src/main/java, '!' excludes, '#' comments)
rm -rf "$appsrc"; mkdir -p "$appsrc"
declare -A pick=()
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%%#*}; line=${line//[[:space:]]/}
  [ -n "$line" ] || continue
  neg=; [[ $line == !* ]] && { neg=1; line=${line#!}; }
  for p in "$base"/src/main/java/$line; do
    if [ -d "$p" ]; then files=("$p"/**/*.kt "$p"/**/*.java); else files=("$p"); fi
    for f in "${files[@]}"; do
      rel=${f#"$base"/src/main/java/}; rel=${rel//\/\//\/}
      if [ -n "$neg" ]; then unset "pick[$rel]"; else pick[$rel]=1; fi
    done
  done
done < "$list"
if [ ${#pick[@]} -gt 0 ]; then (cd "$base/src/main/java" && cp --parents "${!pick[@]}" "$appsrc"); fi
echo "prepare.sh: ${#pick[@]} source files selected by $list"
# the stand-ins the app code itself names (stubs/lib: Firebase parts the registry doesn't serve) build with the app
(cd "$base/stubs/lib" && find . -name '*.kt' -o -name '*.java' | xargs -r cp --parents -t "$appsrc")

# 2. unzip each AAR once into target/aar/<name>/ (res is then rewritten in place by aapt1_compat.py)
for a in "$aar"/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] && [ "$d" -nt "$a" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$a" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ -f "$d/AndroidManifest.xml" ]
done

# 3. AAR classes (and their libs/*.jar) into target/classes: Maven puts no AAR on a class path,
#    but target/classes is on every class path (kotlinc, javac, surefire)
mkdir -p "$target/classes"
for j in "$aar"/*/classes.jar "$aar"/*/libs/*.jar; do
  unzip -qo "$j" -d "$target/classes"
done

# 4. library res made readable by aapt 10, then one aapt run: R.java for the app and for every
#    library package (--extra-packages), and the resource apk that Robolectric loads.
#    The ~60 R.java files are big (every id in every package): javac takes ~30 s on them, so they are
#    compiled here, straight into target/classes, and all of this is skipped when nothing under
#    src/main/res, the manifest, the AARs or the build scripts changed since the last run.
apk=$target/app-resources.apk rjava=$target/generated-sources/r
if [ ! -f "$apk" ] || [ ! -f "$target/classes/${pkg//.//}/R.class" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/src/main/assets" "$aar"/*.aar "$base/build/prepare.sh" "$base/build/aapt1_compat.py" -newer "$apk" -print -quit)" ]; then
  python3 "$base/build/aapt1_compat.py" "$aar/compat-res" "$aar"/*/res
  res_args=(-S "$aar/compat-res"); pkgs=()
  for d in "$aar"/*/; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
  pkgs+=(ui com.bc.analytics app)   # the other R classes that the code names (ui.R as UiR, com.bc.analytics.R, app.R)
  assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
  rm -rf "$rjava"; mkdir -p "$rjava"
  aapt package -f -m --no-crunch --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I "$fwres" -J "$rjava" -F "$apk.tmp" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
  find "$rjava" -name '*.java' > "$target/r-files.txt"
  javac -nowarn -encoding UTF-8 --release 17 -d "$target/classes" @"$target/r-files.txt"
  mv "$apk.tmp" "$apk"
fi

# 5. tell Robolectric where the app's resources are (it reads this file from the test class path)
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app-resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
