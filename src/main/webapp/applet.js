// Writes the page's <applet> tag, as pages did for the Java plug-in. The URL fragment is passed on
// verbatim: #A?B gives grouptext = A and B as the parameter named by 'second' (edittext or newtext);
// #1 gives Wizzard = no (opened from the start menu), anything else Wizzard = yes.
function writeApplet(code, width, height, second, extra) {
    var hash = location.hash.substring(1);
    var q = hash.indexOf('?');
    var params = { Application: 'ServerView/AlarmService', Wizzard: hash == '1' ? 'no' : 'yes',
                   grouptext: q < 0 ? hash : hash.substring(0, q) };
    params[second || 'edittext'] = q < 0 ? '' : hash.substring(q + 1);
    for (var k in extra) params[k] = extra[k];
    var tag = '<applet code="' + code + '" width="' + width + '" height="' + height + '">';
    for (var name in params) tag += '<param name="' + name + '" value="' + escapeHtml(params[name]) + '">';
    document.write(tag + '</applet>');
}

function escapeHtml(s) {
    return String(s).replace(/&/g, '&amp;').replace(/"/g, '&quot;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
}

// Writes the --separated values of the fragment as a table, one labelled row a value.
function writeValues(labels) {
    var values = location.hash.substring(1).split('--');
    var rows = '';
    for (var i = 0; i < labels.length; i++)
        rows += '<tr><th align="left">' + labels[i] + '</th><td>' + escapeHtml(values[i] || '') + '</td></tr>';
    document.write('<table border="1">' + rows + '</table>');
}
