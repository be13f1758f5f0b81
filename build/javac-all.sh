#!/bin/bash
# Developer helper: compiles every source file (ignoring the exclude list) into $1 and prints the count of
# javac's errors; the errors are in $1.log. Needs one `mvn generate-sources` first.
if [ ! -f target/cp-main.txt ]; then
  mvn -B -q dependency:list -DoutputAbsoluteArtifactFilename=true -DoutputFile=target/deps.txt >/dev/null
  echo "$(grep -E ':(compile|provided):' target/deps.txt | grep -o '/[^ ]*\.jar' | tr '\n' ':')$(ls target/libs/*.jar | grep -v monitor | tr '\n' ':')" > target/cp-main.txt
fi
OUT=${1:-/tmp/javac-all}; rm -rf "$OUT"; mkdir -p "$OUT"
# DispatchHolder.kt: javac sees it only through kotlinc's output, once that compiles
KT=""; [ "$(bash build/kotlinc-check.sh "$OUT-kt")" = "0" ] && KT=":$OUT-kt"
find src/main/java stubs target/generated-sources/r -name '*.java' 2>/dev/null > "$OUT.files"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d "$OUT" -cp "$(cat target/cp-main.txt)$KT" @"$OUT.files" > "$OUT.log" 2>&1
grep -c "error:" "$OUT.log"
