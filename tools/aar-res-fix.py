#!/usr/bin/env python3
"""Run by android-prepare.sh: makes the exploded AARs' res/ readable by aapt v1 (Debian's).
aapt2 features that aapt v1 lacks: <macro> (inlined where @macro/ names it), attrs of framework
versions newer than framework-res.apk (their items dropped), an attr declared twice in one
declare-styleable (kept once), a format given to a framework attr (dropped), an @id/ named before the
view that declares it (written @+id/), a <dimen> given in percent (an item of format fraction); folders for API levels above 29 (removed: the base folders stand).
usage: aar-res-fix.py FW_ATTRS_FILE RES_DIR..."""
import glob, os, re, shutil, sys
import xml.etree.ElementTree as ET

fw = set(open(sys.argv[1]).read().split())
res_dirs = sys.argv[2:]
NEWER = re.compile(r'(?:android:attr/|\?android:|name="android:)([A-Za-z0-9_]+)')


def missing(text):
    return any(a not in fw for a in NEWER.findall(text or ""))


for d in res_dirs:
    for sub in glob.glob(os.path.join(d, "*-v*")):
        if any(int(v) > 29 for v in re.findall(r"-v(\d+)(?=-|$)", os.path.basename(sub))):
            shutil.rmtree(sub)

macros = {}
for d in res_dirs:
    for f in glob.glob(os.path.join(d, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()


def inline(text):
    for _ in range(10):
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def prune(parent):
    seen = set()
    for child in list(parent):
        name = child.get("name", "")
        if child.tag == "macro" or (name.startswith("android:") and name[8:] not in fw) \
                or missing(child.text) or (parent.tag == "declare-styleable" and child.tag == "attr" and name in seen):
            parent.remove(child)
            continue
        seen.add(name)
        if child.tag == "dimen" and (child.text or "").strip().endswith("%"):
            child.tag = "item"
            child.set("type", "dimen")
            child.set("format", "fraction")
        if child.tag == "attr" and name.startswith("android:"):
            child.attrib.pop("format", None)
        prune(child)


for d in res_dirs:
    for f in glob.glob(os.path.join(d, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        new = inline(text) if "@macro/" in text else text
        if not os.path.basename(os.path.dirname(f)).startswith("values"):
            new = new.replace('"@id/', '"@+id/')
        if os.path.basename(os.path.dirname(f)).startswith("values") and (
                "<macro" in new or "android:" in new or "declare-styleable" in new or "%</dimen>" in new):
            for prefix, uri in re.findall(r'xmlns:([A-Za-z0-9_]+)="([^"]+)"', new):
                if not re.match(r"ns\d+$", prefix):
                    ET.register_namespace(prefix, uri)
            root = ET.fromstring(new.encode("utf-8"))
            prune(root)
            new = ET.tostring(root, encoding="unicode")
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
