#!/usr/bin/env python3
"""Makes the R class of every AAR library from its R.txt (Debian's aapt can't compile their res/).

Usage: gen_r.py AAR_DIR PROJECT_R_TXT OUT_SRC_DIR
AAR_DIR holds one folder per AAR with its R.txt and AndroidManifest.xml. A (type, name) that the
project's own resources define (PROJECT_R_TXT, written by aapt) gets the project's id, as in an
app's merged R; any other gets one id 0x7eTTNNNN shared by all libraries (an app-range id, so
that it can be a View tag key). Styleable arrays are rebuilt from their attr entries
(android_* -> android.R.attr.*)."""
import os, re, sys, collections

aar_dir, project_r, out = sys.argv[1:4]
ROW = re.compile(r'^(int\[\]|int) (\w+) (\w+)(?: (.*))?$')
own = {}
for line in open(project_r):
    m = ROW.match(line.strip())
    if m and m.group(1) == 'int':
        own[(m.group(2), m.group(3))] = int(m.group(4), 16)
ids = {}; type_ix = {}; seq = collections.Counter()


def rid(typ, name):
    if (typ, name) in own:
        return own[(typ, name)]
    if (typ, name) not in ids:
        t = type_ix.setdefault(typ, len(type_ix) + 1)
        seq[typ] += 1
        ids[(typ, name)] = 0x7e000000 | (t << 16) | seq[typ]
    return ids[(typ, name)]


n = 0
for lib in sorted(os.listdir(aar_dir)):
    rt_path = os.path.join(aar_dir, lib, 'R.txt')
    if not os.path.isfile(rt_path):
        continue
    rows = [ROW.match(l) for l in open(rt_path).read().splitlines()]
    rows = [r.groups() for r in rows if r]
    if not rows:
        continue
    manifest = open(os.path.join(aar_dir, lib, 'AndroidManifest.xml'), encoding='utf-8', errors='replace').read()
    pkg = re.search(r'package="([^"]+)"', manifest).group(1)
    body = collections.defaultdict(list); arrays = {}; members = collections.defaultdict(list)
    for jt, typ, name, val in rows:
        if jt == 'int[]':
            arrays[name] = []
    for jt, typ, name, val in rows:
        if typ == 'styleable' and jt == 'int':
            base = max((s for s in arrays if name.startswith(s + '_')), key=len, default=None)
            if base:
                members[base].append((int(val), name[len(base) + 1:]))
            body[typ].append(f'    public static int {name} = {val};')
        elif jt == 'int':
            body[typ].append(f'    public static int {name} = 0x{rid(typ, name):08x};')
    for s in arrays:
        elems = [f'android.R.attr.{a[8:]}' if a.startswith('android_') else f'0x{rid("attr", a):08x}'
                 for _, a in sorted(members[s])]
        body['styleable'].append(f'    public static int[] {s} = {{ {", ".join(elems)} }};')
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n  private R() {{}}\n')
        for typ, fields in body.items():
            f.write(f'  public static final class {typ} {{\n' + '\n'.join(fields) + '\n  }\n')
        f.write('}\n')
    n += 1
print(f'{n} library R classes')
