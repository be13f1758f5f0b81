#!/bin/bash
# Developer helper: compiles the whole tree and src/test/java into $1 (its own folders, so several
# developers can run at once beside Maven) and runs the given test classes under Robolectric.
#   bash build/run-tests.sh /tmp/me com.bramelia.app.SomeTest [more classes]
set -e
OUT=$1; shift
[ "$(bash build/javac-all.sh "$OUT/main")" = "0" ] || { echo "main code has compile errors: $OUT/main.log"; exit 1; }
[ -f target/cp-test.txt ] || echo "$(grep -E ':(compile|provided|test):' target/deps.txt | grep -o '/[^ ]*\.jar' | tr '\n' ':')$(ls target/libs/*.jar | tr '\n' ':')" > target/cp-test.txt
CP="$OUT/main:$OUT/main-kt:$(cat target/cp-test.txt)"
mkdir -p "$OUT/test/com/android/tools"
cp target/test-classes/com/android/tools/test_config.properties "$OUT/test/com/android/tools/"
cp -r src/test/resources/. "$OUT/test/"
javac -nowarn -encoding UTF-8 -proc:none -d "$OUT/test" -cp "$CP" $(find src/test/java -name '*.java')
java -Xmx2g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "$OUT/test:$CP" org.junit.runner.JUnitCore "$@"
