#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to target/aar/{main,test}.
# 0) the compile tree target/main-src: src/main/java as symlinks, minus the paths of kept-out.txt
# 1) explode each AAR's classes.jar (+ libs/*.jar) into target/classes or target/test-classes
# 2) aapt (Debian package "aapt", v1): R.java for the app package and for every AAR package that
#    has resources (all with the same ids), plus target/resources.ap_ for Robolectric.
set -euo pipefail
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
T=$1 MANIFEST=$2 RES=$3 FW=$4 BASE=$5
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar/main"

rm -rf "$T/main-src"; cp -rs "$BASE/src/main/java" "$T/main-src"
grep -vE '^[[:space:]]*(#|$)' "$BASE/kept-out.txt" | awk '{print $1}' | sed 's#^src/main/java/##' \
  | (cd "$T/main-src" && xargs -r -d '\n' rm -f --)

for scope in main test; do  # unzip each copied .aar into target/aar/<scope>/<name>/
  for f in "$T"/aar/$scope/*.aar; do
    [ -f "$f" ] || continue
    d="${f%.aar}"; rm -rf "$d"; mkdir -p "$d"; unz "$f" "$d"
    # aapt v1 lacks aapt2's <id name="x"/> shorthand: rewrite it as <item type="id"/>
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
  done
done

explode() {  # $1 = aar dir, $2 = destination class dir
  local jars=("$1"/classes.jar "$1"/libs/*.jar)
  for j in "${jars[@]}"; do
    [ -f "$j" ] || continue
    unz "$j" "$2"; rm -f "$2/META-INF/MANIFEST.MF"
  done
}
for d in "$T"/aar/main/*/; do explode "$d" "$T/classes"; done
for d in "$T"/aar/test/*/; do [ -d "$d" ] && explode "$d" "$T/test-classes"; done

# aapt v1 only knows the framework attrs of Debian's framework-res.apk (API 29) and no aapt2 extras:
# tools/aar-res-fix.py drops or rewrites what it can't read (android:lStar, <macro>, ...).
aapt dump resources "$FW" 2>/dev/null | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' \
  | sort -u > "$T/fw-attrs.txt"
python3 "$BASE/tools/aar-res-fix.py" "$T/fw-attrs.txt" $(ls -d "$T"/aar/*/*/res 2>/dev/null)

SARGS=(-S "$RES") PKGS=()
for d in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  [ -d "$d" ] || continue
  [ -d "$d/res" ] && SARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# the app's module R classes (com.pelrano.selterix.*.R) come from the same aapt run, with the same ids
while read -r p; do PKGS+=("$p"); done < <(grep -vE '^[[:space:]]*(#|$)' "$BASE/tools/r-packages.txt")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${SARGS[@]}" -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" -A "$BASE/src/main/assets" \
  ${EXTRA:+--extra-packages "$EXTRA"}
python3 "$BASE/tools/r-styleable-fix.py" "$T/generated-sources/r" "$T"/aar/main/*/ "$T"/aar/test/*/
