#!/bin/bash
# Developer helper: compiles every source file (ignoring the exclude list) into $1 and prints javac's errors.
# Needs one `mvn generate-sources` and the class path in target/cp-all.txt.
OUT=${1:-/tmp/javac-all}; rm -rf "$OUT"; mkdir -p "$OUT"
find src/main/java stubs target/generated-sources/r -name '*.java' 2>/dev/null > "$OUT.files"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d "$OUT" -cp "$(cat target/cp-all.txt)" @"$OUT.files" > "$OUT.log" 2>&1
grep -c "error:" "$OUT.log"
