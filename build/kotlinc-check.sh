#!/bin/bash
# Developer helper: compiles app/multi/DispatchHolder.kt against the Java sources (read for their symbols)
# and prints kotlinc's errors. Needs /tmp/kc/libs with kotlin-compiler-embeddable 1.9.24 and its deps.
OUT=${1:-/tmp/kotlinc-check}; rm -rf "$OUT"; mkdir -p "$OUT"
java -cp "/tmp/kc/libs/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 17 \
  -cp "$(cat target/cp-main.txt)" -d "$OUT" src/main/java $( [ -d stubs ] && echo stubs) target/generated-sources/r > "$OUT.log" 2>&1
grep -c "error:" "$OUT.log"
