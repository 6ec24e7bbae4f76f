#!/usr/bin/env python3
"""Compiles the whole tree (every Java and Kotlin file of src/main/java and stubs/src), never failing, and lists
the errors: python3 build-tools/whole-tree.py [--buildable]. Writes target/whole-tree/errors.txt (every message),
prints the count of errors, of files with errors and of missing symbols, and the missing symbols most used.
With --buildable it also drops the files with errors until the rest compiles, and writes the files left out to
target/whole-tree/left-out.txt (the list that pom.xml's gather-sources step leaves out).
Run `mvn generate-sources` first (the AARs' classes and the libraries' R)."""
import collections, glob, os, re, shutil, subprocess, sys

out = os.environ.get("WHOLE_TREE_OUT", "target/whole-tree")
os.makedirs(out, exist_ok=True)
subprocess.run(["mvn", "-B", "-q", "-Pwhole-tree", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                "-Dmdep.outputFile=" + out + "/cp.txt"], check=True)
subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                "-Dmdep.outputFile=" + out + "/app-cp.txt"], check=True)
# The Kotlin compiler runs on the profile's class path; the sources compile against the build's own.
compiler = open(out + "/cp.txt").read().strip().split(":")
libs = ["target/classes"] + open(out + "/app-cp.txt").read().strip().split(":")
tree = [f for d in ("src/main/java", "stubs/src") for f in glob.glob(d + "/**/*.*", recursive=True)]
# Files that stay out for good (README: library copies, the older editor helpers)
stays = [l.split("#")[0].strip() for l in open("build-tools/stays-out.txt")]
tree = [f for f in tree if os.path.relpath(f, "src/main/java") not in stays]
# The libraries' R classes from the aapt run of `mvn generate-sources`
generated = glob.glob("target/r-gen/**/*.java", recursive=True)
ERROR = re.compile(r"^(\S+?\.(?:java|kt)):(\d+):(?:\d+:)? error: (.*)$", re.M)


def compile_kotlin(files):
    shutil.rmtree(out + "/classes", ignore_errors=True)
    os.makedirs(out + "/classes")
    kotlin = [f for f in files if f.endswith(".kt")]
    if not kotlin:
        return ""
    k = subprocess.run(["java", "-cp", ":".join(compiler), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-nowarn",
                        "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-cp", ":".join(libs), "-d", out + "/classes"]
                       + files + generated, capture_output=True, text=True)
    return k.stdout + k.stderr


def compile_java(files):
    with open(out + "/args.txt", "w") as f:
        f.write("\n".join([s for s in files if s.endswith(".java")] + generated))
    j = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "-proc:none", "-d",
                        out + "/classes", "-cp", ":".join([out + "/classes"] + libs), "@" + out + "/args.txt"],
                       capture_output=True, text=True)
    return j.stdout + j.stderr


text = compile_kotlin(tree)
text += compile_java(tree)
open(out + "/errors.txt", "w").write(text)
errors = ERROR.findall(text)
symbols = collections.Counter(re.findall(r"symbol:\s+(?:class|variable|method|static) (\S+?)(?:\(|$)", text, re.M))
symbols += collections.Counter(re.findall(r"package (\S+) does not exist", text))
symbols += collections.Counter(re.findall(r"unresolved reference '(\w+)'", text))
print("errors: %d in %d files; missing symbols: %d distinct" % (len(errors), len({e[0] for e in errors}), len(symbols)))
for name, count in symbols.most_common(30):
    print("  %5d  %s" % (count, name))

if "--buildable" in sys.argv:
    files = list(tree)
    while True:
        text = compile_kotlin(files)
        bad = {e[0] for e in ERROR.findall(text)}
        if not bad:
            text = compile_java(files)
            bad = {e[0] for e in ERROR.findall(text)}
        if not bad:
            break
        files = [f for f in files if f not in bad]
        print("left out so far: %d" % (len(tree) - len(files)))
    left = sorted(set(tree) - set(files) | {"src/main/java/" + f for f in stays if f})
    open(out + "/left-out.txt", "w").write("".join(f + "\n" for f in left))
    print("buildable: %d files; left out: %d" % (len(files), len(left)))
    # pom.xml's list: a whole folder where none of its files builds, else each file
    rel = lambda f: os.path.relpath(f, "src/main/java")
    built_dirs = {os.path.dirname(rel(f)) for f in files if f.startswith("src/main/java")}
    lines, covered = [], set()
    for f in left:
        if not f.startswith("src/main/java"):
            continue
        parts = rel(f).split("/")
        for n in range(1, len(parts)):
            folder = "/".join(parts[:n])
            if not any(d == folder or d.startswith(folder + "/") for d in built_dirs):
                if folder not in covered:
                    covered.add(folder)
                    lines.append('                    <exclude name="%s/**"/>' % folder)
                break
        else:
            lines.append('                    <exclude name="%s"/>' % rel(f))
    pom = open("pom.xml").read()
    begin, end = pom.index("<!-- left-out:begin -->"), pom.index("<!-- left-out:end -->")
    block = "<!-- left-out:begin -->\n" + "\n".join(lines) + "\n                    "
    open("pom.xml", "w").write(pom[:begin] + block + pom[end:])
