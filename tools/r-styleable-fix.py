#!/usr/bin/env python3
"""Run by android-prepare.sh after aapt: a styleable index `X_android_Y` that an AAR's R.txt lists but
the generated R lacks (aapt-res-fix.py dropped attr android:Y, newer than framework-res.apk) gets the
index of the library's own attr Y in the same styleable (`X_Y`), which androidx declares beside it.
usage: r-styleable-fix.py GENERATED_R_DIR AAR_DIR..."""
import os, re, sys

gen_dir = sys.argv[1]
for d in sys.argv[2:]:
    rtxt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
    if not os.path.isfile(rtxt) or not os.path.isfile(manifest):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    rjava = os.path.join(gen_dir, *pkg.split("."), "R.java")
    if not os.path.isfile(rjava):
        continue
    src = open(rjava).read()
    m = re.search(r"public static final class styleable \{", src)
    if not m:
        continue
    added = []
    for line in open(rtxt):
        p = line.split()
        if len(p) >= 3 and p[:2] == ["int", "styleable"] and "_android_" in p[2] \
                and not re.search(r"\b%s\s*=" % re.escape(p[2]), src):
            own = re.search(r"\b%s\s*=\s*(\d+);" % re.escape(p[2].replace("_android_", "_")), src)
            if own:
                added.append("        public static final int %s=%s;\n" % (p[2], own.group(1)))
    if added:
        src = src[:m.end()] + "\n" + "".join(added) + src[m.end():]
        open(rjava, "w").write(src)
