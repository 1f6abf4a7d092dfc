#!/usr/bin/env python3
"""Writes values/public.xml into the given res folder, pinning each resource that the project's
own R.java files name (attrs aside: aapt assigns those) at R.java's value, for the resources
that the folder defines (ids used in layouts are declared there too)."""
import os, re, sys

res = sys.argv[1]
defined = set()
for d in os.listdir(res):
    kind = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        path = os.path.join(res, d, f)
        text = open(path, encoding='utf-8', errors='ignore').read() if f.endswith('.xml') else ''
        if kind == 'values':
            for t, n in re.findall(r'<(string|color|dimen|style|integer|bool|array|string-array|integer-array|plurals)\s[^>]*?name="([^"]+)"', text):
                t = {'string-array': 'array', 'integer-array': 'array'}.get(t, t)
                defined.add((t, n.replace('.', '_')))
            for n in re.findall(r'<item\s[^>]*?type="id"[^>]*?name="([^"]+)"|<item\s[^>]*?name="([^"]+)"[^>]*?type="id"', text):
                defined.add(('id', n[0] or n[1]))
        else:
            defined.add((kind, f.split('.')[0]))
        defined.update(('id', n) for n in re.findall(r'"@\+id/([^"]+)"', text))

names = {}
for d in os.listdir(res):
    if d.startswith('values'):
        for f in os.listdir(os.path.join(res, d)):
            for n in re.findall(r'<style\s[^>]*?name="([^"]+)"', open(os.path.join(res, d, f)).read()):
                names[n.replace('.', '_')] = n

entries = []
for rjava in sys.argv[2:]:
    kind = None
    for line in open(rjava):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and kind not in ('attr', 'styleable') and (kind, m.group(1)) in defined:
            name = names.get(m.group(1), m.group(1)) if kind == 'style' else m.group(1)
            entries.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(m.group(2), 0)))
            if kind == 'id':  # this aapt pins only ids that values define too
                entries.append('    <item type="id" name="%s"/>' % name)
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
with open(os.path.join(res, 'values', 'public.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(sorted(set(entries))))
