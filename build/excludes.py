#!/usr/bin/env python3
"""Developer helper: finds the first-commit files that don't compile yet and writes them into the
exclude list of pom.xml. Compiles with javac (class path in target/cp-main.txt), drops every file
that has an error, and repeats until the rest compiles."""
import glob, re, subprocess, sys

def sources():
    files = []
    for root in ("src/main/java", "stubs", "target/generated-sources/r"):
        files += glob.glob(root + "/**/*.java", recursive=True)
    return sorted(files)

# DispatchHolder.kt joins the build once kotlinc compiles it; javac then sees its classes
kt = subprocess.run(["bash", "build/kotlinc-check.sh", "/tmp/excl-kt"], capture_output=True, text=True).stdout.strip() == "0"

def compile_errors(files):
    open("/tmp/excl.files", "w").write("\n".join(files))
    cp = open("target/cp-main.txt").read().strip() + (":/tmp/excl-kt" if kt else "")
    r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "-proc:none",
                        "-d", "/tmp/excl-out", "-cp", cp, "@/tmp/excl.files"], capture_output=True, text=True)
    return {m.group(1) for m in re.finditer(r"^(\S+\.java):\d+: error:", r.stdout + r.stderr, re.M)}

files = sources()
out = set()
while True:
    bad = compile_errors([f for f in files if f not in out])
    if not bad:
        break
    out |= bad
    print(len(out), "left out", file=sys.stderr)
excl = sorted(f.split("/", 3)[3] if f.startswith("src/") else f.split("/", 1)[1] for f in out)
lines = "\n".join("            <exclude>%s</exclude>" % f for f in excl)
pom = open("pom.xml").read()
pom = re.sub(r"(<excludes>\n).*?(\s*</excludes>)", lambda m: m.group(1) + lines + m.group(2), pom, flags=re.S)
pom = re.sub(r"(<id>kotlin-compile</id>\s*<phase>)\w+(</phase>)", lambda m: m.group(1) + ("process-sources" if kt else "none") + m.group(2), pom)
open("pom.xml", "w").write(pom)
print("DispatchHolder.kt in the build:", kt)
print("%d files left out, %d of them in stubs/" % (len(excl), sum(not f.startswith("src/") for f in out)))
