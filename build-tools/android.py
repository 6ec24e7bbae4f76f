#!/usr/bin/env python3
"""The Android part of the build, run by Maven in generate-sources: python3 build-tools/android.py <target dir>.

1. Unpacks each AAR of target/aars (classes.jar and libs/*.jar into target/classes; res/ and R.txt aside).
2. Makes the libraries' resources readable for Debian's aapt (API 29): see fix_library_res().
3. Pins every resource that com.nortaza.caizhantong.R names to its number (a generated public.xml), and gives
   each resource type of the libraries a type id of its own.
4. Runs aapt: target/resources.ap_ for Robolectric and the R classes of the libraries, into the build's sources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_RES = "src/main/res"
MANIFEST = "src/main/AndroidManifest.xml"
APP_R = "src/main/java/com/nortaza/caizhantong/R.java"
THROWAWAY = "build.throwaway"
VALUE_TYPES = {"string", "color", "dimen", "bool", "integer", "style", "attr", "plurals", "array", "fraction"}
ARRAY_TAGS = {"string-array": "array", "integer-array": "array", "array": "array"}

target = sys.argv[1]
classes = os.path.join(target, "classes")
aar_res = os.path.join(target, "aar-res")
gen_res = os.path.join(target, "gen-res")
build_src = os.path.join(target, "build-src")


def unpack_aars():
    """Returns [(package, res dir, R.txt)] for each AAR that has resources."""
    libs = []
    os.makedirs(classes, exist_ok=True)
    shutil.rmtree(aar_res, ignore_errors=True)
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(aar_res, name)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with z.open(entry) as f, zipfile.ZipFile(f) as jar:
                        for member in jar.namelist():
                            if not member.endswith("/") and not member.startswith("META-INF/"):
                                jar.extract(member, classes)
                elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                    z.extract(entry, out)
        manifest = os.path.join(out, "AndroidManifest.xml")
        rtxt = os.path.join(out, "R.txt")
        if os.path.isdir(os.path.join(out, "res")) and os.path.exists(manifest):
            package = ET.parse(manifest).getroot().get("package")
            libs.append((package, os.path.join(out, "res"), rtxt if os.path.exists(rtxt) else None))
    return libs


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", dump))


def api_level(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return int(m.group(1)) if m else 0


def fix_library_res(res_dirs, known_attrs):
    """aapt 10 reads API 29: drop folders for API 30+, android: attributes that API 29 lacks, expand macros,
    and spell ids, fractions and declare-styleable attrs the old way."""
    macros = {}
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "values*", "*.xml")):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2).strip()
    missing = lambda name: name not in known_attrs
    for res in res_dirs:
        for folder in os.listdir(res):
            path = os.path.join(res, folder)
            if api_level(folder) >= 30:
                shutil.rmtree(path)
                continue
            for f in glob.glob(os.path.join(path, "*.xml")):
                text = open(f, encoding="utf-8").read()
                new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<dimen name="([^"]+)">([\d.]+%p?)</dimen>',
                             r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
                new = re.sub(r'<attr [^>]*name="android:\w+"[^>]*>',
                             lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
                new = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>',
                             lambda m: "" if missing(m.group(1)) else m.group(0), new)
                new = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                             lambda m: "" if missing(m.group(1)) else m.group(0), new)
                new = re.sub(r'\s+android:(\w+)="[^"]*"',
                             lambda m: "" if missing(m.group(1)) else m.group(0), new)
                if new != text:
                    open(f, "w", encoding="utf-8").write(new)


def app_r_fields():
    """{(type, name): id} of the app's R.java, and the attr ids that its styleable arrays hold by name."""
    text = open(APP_R, encoding="utf-8").read()
    text = re.sub(r"/\*.*?\*/", "", text, flags=re.S)
    fields, styleables = {}, {}
    for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
        for name, value in re.findall(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", body):
            if cls != "styleable":
                fields[(cls, name)] = int(value, 0)
        if cls == "styleable":
            arrays = {n: [int(v) for v in a.split(",")] for n, a in re.findall(r"int\[\] (\w+) = \{([^}]*)\}", body)}
            for name, index in re.findall(r"int (\w+) = (\d+);", body):
                for array, ids in arrays.items():
                    if name.startswith(array + "_") and int(index) < len(ids):
                        styleables[("attr", name[len(array) + 1:])] = ids[int(index)]
    return fields, styleables


def resources_in(res_dirs):
    """{(type, name)} defined in these res folders."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(res, folder)):
                if kind != "values":
                    found.add((kind, f.split(".")[0]))
                    continue
                for el in ET.parse(os.path.join(res, folder, f)).getroot().iter():
                    name = el.get("name")
                    if not name or name.startswith("android:"):
                        continue
                    if el.tag == "item" and el.get("type"):
                        found.add((el.get("type"), name))
                    elif el.tag in VALUE_TYPES or el.tag in ARRAY_TAGS:
                        found.add((ARRAY_TAGS.get(el.tag, el.tag), name))
                    elif el.tag == "declare-styleable":
                        continue
    return found


def write_pins(libs, app_resources):
    fields, styleables = app_r_fields()
    lib_resources = resources_in([res for _, res, _ in libs])
    type_ids = {}
    for (kind, _), value in fields.items():
        if (value >> 16) & 0xFF != 0x01:  # aapt 10 wants type 0x01 to be attr or empty (see R.anim)
            type_ids[kind] = (value >> 16) & 0xFF
    for value in styleables.values():
        type_ids["attr"] = (value >> 16) & 0xFF
    # Types of the app that R.java does not name yet, numbered as the code's raw ids show them. The anim type
    # (0x01 in the code's raw ids) can't stand there: aapt 10 wants type 0x01 to be attr or empty.
    for kind, type_id in (("attr", 0x03), ("color", 0x05), ("dimen", 0x06), ("drawable", 0x07)):
        type_ids.setdefault(kind, type_id)
    pins = []
    for (kind, name), value in sorted(fields.items()):
        if (kind == "id" or (kind, name) in app_resources) and kind in type_ids:
            pins.append((kind, name, value))
    for (kind, name), value in sorted(styleables.items()):
        if (kind, name) in app_resources:
            pins.append((kind, name, value))
    # Each type needs a public type id (aapt 10 reads the first type as attr otherwise): pin one resource of it.
    pinned_types = {kind for kind, _, _ in pins}
    next_type = max(type_ids.values()) + 1
    for kind in sorted({k for k, _ in lib_resources | app_resources} - pinned_types):
        if kind not in type_ids:
            type_ids[kind] = next_type
            next_type += 1
        used = {v & 0xFFFF for (k, _), v in fields.items() if k == kind}
        entry = max(used) + 1 if used else 0
        name = sorted(n for k, n in lib_resources | app_resources if k == kind)[0]
        pins.append((kind, name, 0x7F000000 | type_ids[kind] << 16 | entry))
    values = os.path.join(gen_res, "values")
    shutil.rmtree(gen_res, ignore_errors=True)
    os.makedirs(values)
    with open(os.path.join(values, "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for kind, name, value in pins:
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
        f.write("</resources>\n")
    # Ids are declared before they are used (aapt 10 rejects forward @id references): the app's and the libraries'.
    ids = {name for (kind, name) in fields if kind == "id"}
    for _, _, rtxt in libs:
        if rtxt:
            ids |= set(re.findall(r"^int id (\w+) ", open(rtxt, encoding="utf-8").read(), re.M))
    with open(os.path.join(values, "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for name in sorted(ids):
            f.write('  <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")


def run_aapt(libs):
    gen = os.path.join(target, "r-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({p for p, _, rtxt in libs if rtxt and os.path.getsize(rtxt) > 0})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK]
    for res in [APP_RES, gen_res] + [res for _, res, _ in libs]:
        if os.path.isdir(res):
            cmd += ["-S", res]
    # The app's assets (the content pages that the code loads from file:///android_asset/)
    assets = os.path.join(os.path.dirname(MANIFEST), "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "--custom-package", THROWAWAY, "--extra-packages", ":".join(packages),
            "-F", os.path.join(target, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    shutil.rmtree(os.path.join(gen, *THROWAWAY.split(".")))
    # core 1.12 reads ColorStateListItem_android_lStar, an attr that API 29 lacks: point it at lStar's index.
    core_r = os.path.join(gen, "androidx", "core", "R.java")
    text = open(core_r, encoding="utf-8").read()
    if "ColorStateListItem_android_lStar" not in text:
        m = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", text)
        text = text.replace(m.group(0), m.group(0) + "\n    public static final int ColorStateListItem_android_lStar=%s;" % m.group(1))
        open(core_r, "w", encoding="utf-8").write(text)
    shutil.copytree(gen, build_src, dirs_exist_ok=True)


libs = unpack_aars()
fix_library_res([res for _, res, _ in libs], framework_attrs())
app_resources = resources_in([APP_RES]) if os.path.isdir(APP_RES) else set()
write_pins(libs, app_resources)
run_aapt(libs)
