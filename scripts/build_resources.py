#!/usr/bin/env python3
"""Builds the app's Android resources with Debian's aapt (v1) for Maven and Robolectric.

Usage: build_resources.py <target dir> <framework-res.apk>
- unpacks each AAR that Maven copied to target/aars: its classes onto the class path
  (target/classes, or target/test-classes for test-only AARs) and its res/ for aapt;
- pins every app resource that src/main/res defines to the id the committed R.java gives it;
- packages the manifest and all resources into target/resources.ap_;
- writes one R class per library package from the same resource table;
- writes com/android/tools/test_config.properties, which Robolectric reads.
"""
import os, re, shutil, subprocess, sys, zipfile

target, framework = os.path.abspath(sys.argv[1]), sys.argv[2]
base = os.path.dirname(target)
app_res = os.path.join(base, "src/main/res")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
committed_r = os.path.join(base, "src/main/java/com/selbelia/online/R.java")
work = os.path.join(target, "aar")


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        fix_res(os.path.join(out, "res"))
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    return out


def fix_res(res):
    """aapt v1 rejects <id name=.../> in values and formats redeclared on android: attrs."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        if not d.startswith("values"):
            continue
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            text = open(path, encoding="utf-8").read()
            fixed = re.sub(r"<id name=", '<item type="id" name=', text)
            fixed = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", fixed)
            fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)


def read_committed_r():
    ids, kind = {}, None
    for line in open(committed_r, encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.search(r"int (\w+) = (0x[0-9a-f]+);", line)
        if m:
            ids[(kind, m.group(1))] = m.group(2)
    return ids


def defined_app_resources():
    found = set()
    if not os.path.isdir(app_res):
        return found
    for d in os.listdir(app_res):
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(app_res, d)):
            path = os.path.join(app_res, d, f)
            if kind != "values":
                found.add((kind, f.split(".")[0]))
                continue
            text = open(path, encoding="utf-8").read()
            for tag, attrs in re.findall(r"<(\w+)((?:\s+[\w:]+=\"[^\"]*\")*)\s*/?>", text):
                name = re.search(r'\bname="([^"]+)"', attrs)
                if not name or tag in ("resources", "attr", "enum", "flag", "public"):
                    continue
                t = re.search(r'\btype="([^"]+)"', attrs)
                kind2 = t.group(1) if tag == "item" and t else {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(tag, tag)
                found.add((kind2, name.group(1).replace(".", "_")))
    return found


def all_plus_ids(res_dirs):
    names = set()
    for res in res_dirs:
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    names.update(re.findall(r"@\+id/([\w.]+)", open(os.path.join(root, f), encoding="utf-8", errors="replace").read()))
    return names


def style_xml_names():
    names = {}
    for root, _, files in os.walk(app_res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                for n in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(root, f), encoding="utf-8").read()):
                    names[n.replace(".", "_")] = n
    return names


def write_pins(gen_res, lib_res_dirs):
    committed, defined, styles = read_committed_r(), defined_app_resources(), style_xml_names()
    values = os.path.join(gen_res, "values")
    os.makedirs(values, exist_ok=True)
    ids = {n for (k, n) in committed if k == "id"} | all_plus_ids(lib_res_dirs + [app_res])
    with open(os.path.join(values, "ids.xml"), "w") as out:
        out.write("<resources>\n")
        out.writelines('    <item type="id" name="%s"/>\n' % n for n in sorted(ids))
        out.write("</resources>\n")
    with open(os.path.join(values, "public.xml"), "w") as out:
        out.write("<resources>\n")
        for (kind, name), value in sorted(committed.items(), key=lambda e: e[1]):
            if kind == "anim" or (kind != "id" and (kind, name) not in defined):
                continue  # aapt v1 wants attr as type 1, so anims cannot be pinned
            out.write('    <public type="%s" name="%s" id="%s"/>\n' % (kind, styles.get(name, name) if kind == "style" else name, value))
        out.write("</resources>\n")


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(libraries, table):
    out_dir = os.path.join(target, "generated-sources/r")
    shutil.rmtree(out_dir, ignore_errors=True)
    by_package = {}
    for lib in libraries:
        r_txt, lib_manifest = os.path.join(lib, "R.txt"), os.path.join(lib, "AndroidManifest.xml")
        if not (os.path.isfile(r_txt) and os.path.isfile(lib_manifest)):
            continue
        package = re.search(r'package="([^"]+)"', open(lib_manifest, encoding="utf-8").read()).group(1)
        by_package.setdefault(package, set()).update(read_symbols(r_txt))
    for package, keys in by_package.items():
        kinds = {}
        for kind, name in sorted(keys):
            if (kind, name) in table:
                kinds.setdefault(kind, []).append((name,) + table[(kind, name)])
        path = os.path.join(out_dir, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as out:
            out.write("package %s;\n\npublic final class R {\n" % package)
            for kind, fields in kinds.items():
                out.write("    public static final class %s {\n" % kind)
                for name, java_type, value in fields:
                    out.write("        public static final %s %s = %s;\n" % (java_type, name, value.replace("{", "new int[]{") if java_type == "int[]" else value))
                out.write("    }\n")
            out.write("}\n")


def main():
    main_aars = sorted(os.listdir(os.path.join(target, "aars/main")))
    test_aars = sorted(set(os.listdir(os.path.join(target, "aars/all"))) - set(main_aars))
    classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")
    libraries = [unpack(os.path.join(target, "aars/main", a), classes) for a in main_aars]
    for a in test_aars:
        unpack(os.path.join(target, "aars/all", a), test_classes)
    lib_res = [os.path.join(l, "res") for l in libraries if os.path.isdir(os.path.join(l, "res"))]
    gen_res = os.path.join(target, "generated-res")
    shutil.rmtree(gen_res, ignore_errors=True)
    write_pins(gen_res, lib_res)
    gen = os.path.join(target, "aapt-gen")
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", manifest, "-I", framework, "-S", gen_res]
    for res in lib_res:
        command += ["-S", res]
    if os.path.isdir(app_res):
        command += ["-S", app_res]
    command += ["-J", gen, "--output-text-symbols", gen, "-F", apk]
    subprocess.run(command, check=True)
    write_library_r(libraries, read_symbols(os.path.join(gen, "R.txt")))
    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as out:
        out.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.selbelia.online\n" % (manifest, apk))


main()
