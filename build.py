#!/usr/bin/env python3
"""The build's Android step, run by Maven in generate-sources (see pom.xml and README).

1. Stages src/main/java and stubs/ into target/staged, leaving out what pending.txt names.
2. Unpacks the AARs that Maven copied to target/aars (and target/test-aars): their classes go to
   target/classes (target/test-classes), their res/ is staged with the rewrites aapt 1 needs.
3. Links src/main/res with the libraries' res through Debian's aapt into target/app.ap_.
4. Writes the R classes from aapt's R.txt and Robolectric's test_config.properties.
"""
import io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.abspath(__file__))
T = os.path.join(ROOT, "target")
APP = "com.file.manager.file.organizer.file.explorer.manage.files"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# android: attributes newer than the API 29 framework-res, at their ids in android-all 15.
NEW_ANDROID_ATTRS = {"dataExtractionRules": 0x0101063e, "lStar": 0x01010647}
# Packages the code imports an R (or R_2) of that no library provides: they get every symbol.
ALL_SYMBOL_R = [(APP, "R"), (APP, "R_2"), ("com.simplemobiletools.commons", "R"),
                ("com.simplemobiletools.commons", "R_2"), ("com.mg.zeearchiver", "R_2"),
                ("com.melvalio.ftpservice", "R_2"), ("com.melvalio.notifications.firebase", "R")]


def ant_regex(pattern):
    out, i = "", 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out, i = out + "(?:.*/)?", i + 3
        elif pattern.startswith("**", i):
            out, i = out + ".*", i + 2
        elif pattern[i] == "*":
            out, i = out + "[^/]*", i + 1
        else:
            out, i = out + re.escape(pattern[i]), i + 1
    return re.compile(out + "$")


def stage_sources():
    pending = []
    if os.path.exists(os.path.join(ROOT, "pending.txt")):
        pending = [ant_regex(l.strip()) for l in open(os.path.join(ROOT, "pending.txt"))
                   if l.strip() and not l.startswith("#")]
    dest = os.path.join(T, "staged")
    shutil.rmtree(dest, ignore_errors=True)
    for top in ("src/main/java", "stubs"):
        for d, _, files in os.walk(os.path.join(ROOT, top)):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), ROOT)
                if any(p.match(rel) for p in pending):
                    continue
                out = os.path.join(dest, os.path.relpath(os.path.join(d, f), os.path.join(ROOT, top)))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copyfile(os.path.join(d, f), out)


def extract_classes(jar_bytes_or_path, out):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for n in z.namelist():
            if n.endswith("/") or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")
                                   and not n.startswith("META-INF/services/")):
                continue
            p = os.path.join(out, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, "wb") as f:
                f.write(z.read(n))


def rewrite_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r'<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    macros = dict(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', "", text)
    return text, macros


def fix_styleable_android_attrs(text):
    def one(m):
        seen, body = set(), []
        for line in m.group(0).splitlines(True):
            a = re.search(r'<attr (?:format="[^"]*" )?name="(android:[^"]*)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                line = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', line)
                line = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', line)
            body.append(line)
        return "".join(body)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", one, text, flags=re.S)


def stage_aar_res(z, name, dest):
    macros, files = {}, []
    for n in z.namelist():
        if not n.startswith("res/") or n.endswith("/"):
            continue
        folder = n.split("/")[1]
        v = re.search(r"-v(\d+)$", folder)
        if v and int(v.group(1)) >= 31:
            continue
        files.append((n, folder, z.read(n)))
    out = []
    for n, folder, data in files:
        if n.endswith(".xml"):
            text = data.decode("utf-8")
            if folder.startswith("values"):
                text, m = rewrite_values(text)
                macros.update(m)
                text = fix_styleable_android_attrs(text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            out.append([n, text])
        else:
            out.append([n, data])
    for item in out:
        if isinstance(item[1], str):
            for k, v in macros.items():
                item[1] = item[1].replace("@macro/" + k + '"', v + '"').replace(
                    ">@macro/" + k + "<", ">" + v + "<")
            item[1] = item[1].encode("utf-8")
        p = os.path.join(dest, item[0])
        os.makedirs(os.path.dirname(p), exist_ok=True)
        with open(p, "wb") as f:
            f.write(item[1])


def unpack_aars():
    libs = []
    seen = set()
    for folder, classes in (("aars", "classes"), ("test-aars", "test-classes")):
        src = os.path.join(T, folder)
        if not os.path.isdir(src):
            continue
        for aar in sorted(os.listdir(src)):
            if not aar.endswith(".aar") or aar in seen:
                continue
            seen.add(aar)
            name = aar[:-4]
            with zipfile.ZipFile(os.path.join(src, aar)) as z:
                names = z.namelist()
                if "classes.jar" in names:
                    extract_classes(io.BytesIO(z.read("classes.jar")), os.path.join(T, classes))
                for n in names:
                    if n.startswith("libs/") and n.endswith(".jar"):
                        extract_classes(io.BytesIO(z.read(n)), os.path.join(T, classes))
                if folder != "aars":
                    continue
                package = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
                symbols = set()
                if "R.txt" in names:
                    for line in z.read("R.txt").decode().splitlines():
                        p = line.split()
                        if len(p) >= 3:
                            symbols.add((p[1], p[2]))
                res = None
                if any(n.startswith("res/") and not n.endswith("/") for n in names):
                    res = os.path.join(T, "aar-res", name)
                    if not os.path.isdir(res):
                        stage_aar_res(z, name, res)
                    res = os.path.join(res, "res")
                libs.append((package, symbols, res))
    return libs


def android_extra_apk():
    d = os.path.join(T, "android-extra")
    os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
    with open(os.path.join(d, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(d, "res", "values", "attrs.xml"), "w") as f:
        f.write("<resources>\n")
        for n, i in NEW_ANDROID_ATTRS.items():
            f.write(f'<attr name="{n}" format="reference|float"/>\n<public type="attr" name="{n}" id="0x{i:08x}"/>\n')
        f.write("</resources>\n")
    apk = os.path.join(T, "android-extra.apk")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
         "-S", os.path.join(d, "res"), "-I", FRAMEWORK, "-F", apk])
    return apk


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    log = "\n".join(l for l in (p.stdout + p.stderr).splitlines() if "entry count" not in l and "entryCount" not in l)
    if log.strip():
        print(log)
    if p.returncode:
        sys.exit("aapt failed: " + " ".join(cmd[:3]))


def link(libs):
    extra = android_extra_apk()
    symbols_dir = os.path.join(T, "rtxt")
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for _, _, res in libs:
        if res:
            cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-I", extra, "-F", os.path.join(T, "app.ap_"),
            "-J", symbols_dir, "--output-text-symbols", symbols_dir]
    run(cmd)
    return os.path.join(symbols_dir, "R.txt")


def write_r(rtxt, libs):
    table = {}
    for line in open(rtxt):
        m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)", line.strip())
        if m:
            table.setdefault(m.group(2), {})[m.group(3)] = (m.group(1), m.group(4))
    wanted = {(p, c): None for p, c in ALL_SYMBOL_R}
    for package, symbols, _ in libs:
        if package == APP:
            continue
        key = (package, "R")
        if wanted.get(key, set()) is None:
            continue
        wanted[key] = (wanted.get(key) or set()) | symbols
    for (package, cls), symbols in wanted.items():
        out = [f"package {package};\n\npublic final class {cls} {{\n"]
        for t in sorted(table):
            fields = [(n, v) for n, v in table[t].items() if symbols is None or (t, n) in symbols]
            if not fields:
                continue
            out.append(f"  public static final class {t} {{\n")
            for n, (kind, value) in sorted(fields):
                if kind == "int[]":
                    out.append(f"    public static final int[] {n} = {value.replace(' ', '')};\n")
                else:
                    out.append(f"    public static final int {n} = {value};\n")
            out.append("  }\n")
        out.append("}\n")
        p = os.path.join(T, "staged", package.replace(".", "/"), cls + ".java")
        os.makedirs(os.path.dirname(p), exist_ok=True)
        with open(p, "w") as f:
            f.write("".join(out))


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={T}/app.ap_\nandroid_custom_package={APP}\n")


if __name__ == "__main__":
    for aar in sys.argv[1:]:
        shutil.copy(aar, os.path.join(T, "aars"))
    stage_sources()
    libs = unpack_aars()
    write_r(link(libs), libs)
    test_config()
